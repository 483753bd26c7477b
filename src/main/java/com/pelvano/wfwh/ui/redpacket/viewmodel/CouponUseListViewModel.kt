/*
 * Fetches a coupon batch's counts, and one page at a time of its records. The target LiveData is
 * chosen by usedStatus: 0 goes to claimedList and any other value goes to usedList.
 */
package com.pelvano.wfwh.ui.redpacket.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.CashCouponBatch
import com.pelvano.wfwh.bean.CashCouponMarket
import com.pelvano.wfwh.network.api.CouponApi
import com.zt.commonlib.base.BaseViewModel

/**
 * 红包使用明细：批次的领取和使用数，以及已领取、已使用两个列表
 */
class CouponUseListViewModel : BaseViewModel() {

    val batchCount = MutableLiveData<CashCouponBatch>()

    //已领取（usedStatus 0，不按状态筛选）
    val claimedList = MutableLiveData<List<CashCouponMarket>>()

    //已使用
    val usedList = MutableLiveData<List<CashCouponMarket>>()

    fun getBatchCount(cashCouponBatchOrderId: Long) {
        launchGo({
            // The count request runs without a dialog and does not finish any refresh.
            batchCount.postValue(CouponApi.cashCouponBatchCount(cashCouponBatchOrderId))
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, {}, false)
    }

    /**
     * Posts one page of the batch's coupons into the list of [usedStatus] (0 claimed, 2 used).
     */
    fun getCashCouponUseList(cashCouponBatchOrderId: Long, usedStatus: Int, pageNo: Int) {
        // Any status other than 0, not only 2, posts into usedList.
        val list = if (usedStatus == 0) claimedList else usedList
        launchGo({
            list.postValue(CouponApi.getCashCouponUseList(cashCouponBatchOrderId, usedStatus, pageNo))
        }, {
            // error code -1 is shown as an empty list
            if (it.errorCode == -1) {
                list.postValue(ArrayList())
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
            }
        }, {
            // Tells the screen to finish its refreshing page after both success and failure.
            defUI.dismissRefreshLoading.call()
        }, false)
    }
}
