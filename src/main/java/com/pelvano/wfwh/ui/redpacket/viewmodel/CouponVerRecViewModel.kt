/*
 * Fetches one page of use records for a single coupon code and publishes them on customList. Error
 * code -1 posts an empty list, so observers see it as no records. Any other error posts its
 * message to the shared error dialog. The third callback dismisses the refresh loading indicator.
 */
package com.pelvano.wfwh.ui.redpacket.viewmodel

import com.pelvano.wfwh.bean.CashCouponMarket
import com.pelvano.wfwh.network.api.CouponApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

class CouponVerRecViewModel:BaseViewModel() {

    //优惠券核销列表
    val customList = SingleLiveEvent<List<CashCouponMarket>>()

    /**
     * cashCouponCode selects which coupon's records are loaded, and pageNo is passed through
     * unchanged to the API.
     */
    fun getCashCouponUseList(cashCouponCode:String,pageNo:Int){
        launchGo({
             val datas = CouponApi.getOffCashCouponList(cashCouponCode,pageNo)
             // An empty result is posted as a new empty ArrayList, so observers get an empty list
             // just as in the error case.
             if (datas.isEmpty()){
                 customList.postValue(ArrayList())
             }else{
                 customList.postValue(datas)
             }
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
