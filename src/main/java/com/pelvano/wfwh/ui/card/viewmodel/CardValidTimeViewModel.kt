package com.pelvano.wfwh.ui.card.viewmodel

import androidx.databinding.ObservableField
import com.pelvano.wfwh.bean.MemberCardBean
import com.zt.commonlib.base.BaseViewModel

/** A member card's validity: for ever, a number of days, or from one date to another. */
class CardValidTimeViewModel : BaseViewModel() {

    val memberCard = ObservableField<MemberCardBean>()

    /** Checks the chosen validity; shows what is wrong and answers false. */
    fun isValid(): Boolean {
        val card = memberCard.get() ?: return false
        when (card.expireType) {
            1 -> if (card.expireDayNum <= 0) {
                defUI.errorDialog.postValue("请输入有效天数")
                return false
            }
            2 -> {
                if (card.startTime.isNullOrEmpty() || card.endTime.isNullOrEmpty()) {
                    defUI.errorDialog.postValue("请选择有效日期")
                    return false
                }
                if (card.startTime > card.endTime) {
                    defUI.errorDialog.postValue("开始日期不能晚于结束日期")
                    return false
                }
            }
        }
        return true
    }
}
