package com.pelvano.wfwh.ui.member.viewmodel

import androidx.databinding.ObservableField
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel

/** One member's details. */
class MemberDetailViewModel : BaseViewModel() {

    /** The member shown. */
    val memberInfo = ObservableField<MemberInfoBean>()

    /** The line under the member's name: the card and since when the customer is a member. */
    val extraText = ObservableField<String>()

    /** Refreshes the line under the name from the member held. */
    fun loadData() {
        val member = memberInfo.get() ?: return
        extraText.set(if (member.cardName.isNullOrEmpty()) "未开卡" else member.cardName)
    }

    /** Reads the member again from the server. */
    fun loadMemberInfo() {
        val member = memberInfo.get() ?: return
        launchGo({
            memberInfo.set(VipApi.findShopMember(member.shopMemberId, null, null))
            loadData()
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, isShowDialog = false)
    }
}
