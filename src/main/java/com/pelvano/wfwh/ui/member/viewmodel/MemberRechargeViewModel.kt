package com.pelvano.wfwh.ui.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.pelvano.wfwh.bean.MemberCardBean
import com.pelvano.wfwh.bean.RechargeItem
import com.pelvano.wfwh.bean.RechargeOrder
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

/** Recharging a member's wallet, in cash or by the customer's pay code. */
class MemberRechargeViewModel : BaseViewModel() {

    /** The member's card, to show. */
    val memberCard = MutableLiveData<MemberCardBean>()

    /** The recharge packages of the card's recharge activity. */
    val rechargeItems = MutableLiveData<List<RechargeItem>>()

    /** A cash recharge is done. */
    val cashSuccess = SingleLiveEvent<Void?>()

    /** A pay-code recharge order was made; the money is to be collected by scanning. */
    val payOrder = SingleLiveEvent<Pair<RechargeOrder, Double>>()

    var shopMemberId = 0L

    /** Loads the member's card and the recharge packages its recharge activity offers. */
    fun loadCard(shopMemberCardId: Long) {
        if (shopMemberCardId == 0L) return
        launchGo({
            VipApi.getShopMemberCardList(1, false).firstOrNull { it.shopMemberCardId == shopMemberCardId }
                ?.let { memberCard.postValue(it) }
            val active = VipApi.getShopMemberActivityList(shopMemberCardId, 1, 1, 1).firstOrNull()
            if (active != null && !active.itemContent.isNullOrEmpty()) {
                rechargeItems.postValue(JSON.parseArray(active.itemContent, RechargeItem::class.java))
            }
        }, {
            if (it.errorCode != -1) defUI.errorDialog.postValue(it.errorMsg)
        }, isShowDialog = false)
    }

    /** [receiptType] 1: the cash was received; 2: to be collected by scanning the pay code. */
    fun recharge(money: Double, receiptType: Int) {
        launchGo({
            val order = VipApi.shopMemberRecharge(shopMemberId, money, receiptType)
            if (receiptType == 1) cashSuccess.call() else payOrder.value = Pair(order, money)
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }
}
