package com.pelvano.wfwh.ui.member.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.MemberTotalStatisticsBean
import com.pelvano.wfwh.bean.ScoreHistoryBean
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel

/** Member recharge and consumption totals, and the history of points added or taken. */
class MemberStatisticViewModel : BaseViewModel() {

    val statistics = ObservableField<MemberTotalStatisticsBean>()

    /** One page of the points history. */
    val scoreHistoryList = MutableLiveData<List<ScoreHistoryBean>>()

    /** The first load shows the loading dialog; later ones refresh quietly. */
    fun loadData(isShowDialog: Boolean) {
        launchGo({
            statistics.set(VipApi.getShopMemberData())
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, isShowDialog = isShowDialog)
    }

    fun requestScoreHistory(pageNo: Int) {
        launchGo({
            scoreHistoryList.postValue(VipApi.getScoreHistoryList(pageNo))
        }, {
            // -1 means no records: an empty page rather than an error.
            if (it.errorCode == -1) {
                scoreHistoryList.postValue(ArrayList())
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
            }
        }, isShowDialog = false)
    }
}
