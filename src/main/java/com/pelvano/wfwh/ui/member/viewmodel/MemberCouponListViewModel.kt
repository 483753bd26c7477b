/*
 * Loads one page of a customer's cash coupons through VipApi and publishes it, or an empty list,
 * to customList; other failures go to the shared error dialog.
 */
package com.pelvano.wfwh.ui.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.MemberCouponBean
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.network.ErrorInfo

class MemberCouponListViewModel : BaseViewModel() {

    /**
     * Each post replaces the previous value, so observers get only the latest page and must merge
     * pages themselves.
     */
    val customList = MutableLiveData<List<MemberCouponBean>>()

    fun findUserCashCoupons(pageNo: Int, customerUserId: Long) {
        launchGo(
            {
                // Page size is fixed at 20, and the arguments are passed in a different order from
                // this method's parameters.
                val list = VipApi.findUserCashCoupons(customerUserId, pageNo, 20)
                customList.postValue(list)
            },
            { it: ErrorInfo ->
                // Error code -1 means there are no coupons: show an empty list instead of an error
                if (it.errorCode == -1) {
                    customList.postValue(mutableListOf())
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            },
            {
                defUI.dismissRefreshLoading.call()
            },
            false
        )
    }
}
