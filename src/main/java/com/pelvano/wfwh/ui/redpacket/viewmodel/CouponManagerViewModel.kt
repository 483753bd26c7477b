/*
 * Loads one page of the user's cash coupons through CouponApi inside launchGo and publishes it on
 * customList. A failure with error code -1 publishes an empty list. Other failures post their
 * message to the shared error dialog. The third callback dismisses the refresh loading indicator.
 */
package com.pelvano.wfwh.ui.redpacket.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.CashCouponBean
import com.pelvano.wfwh.network.api.CouponApi
import com.zt.commonlib.base.BaseViewModel

class CouponManagerViewModel:BaseViewModel() {

    //我的优惠券
    val customList = MutableLiveData<List<CashCouponBean>>()

    fun getCouponList(pageNo:Int){
           launchGo({
                   // postValue works from any thread, so the result can be published from inside
                   // the launched block.
                   customList.postValue(CouponApi.cashCouponBatchList(pageNo))
           },{
               // error code -1 is shown as an empty list
               if (it.errorCode == -1){
                   customList.postValue(ArrayList())
               }else{
                   defUI.errorDialog.postValue(it.errorMsg)
               }
           }, {
               defUI.dismissRefreshLoading.call()
           },false)
    }

}
