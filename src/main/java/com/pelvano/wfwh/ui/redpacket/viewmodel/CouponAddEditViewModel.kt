/*
 * Holds a cash coupon form and sends its publish, stop and batch-delete requests through launchGo.
 * publishCashCoupon runs validateCoupon first and sends nothing when a check fails. Each request
 * fires its own SingleLiveEvent only after its CouponApi call returns, posts errorMsg to the
 * shared error dialog on failure, and dismisses the refresh loading when complete.
 */
package com.pelvano.wfwh.ui.redpacket.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.pelvano.wfwh.bean.CashCouponBean
import com.pelvano.wfwh.network.api.CouponApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

class CouponAddEditViewModel : BaseViewModel(){

    /**
     * Starts with an empty bean so the form has something to bind before a value is set.
     */
    var coupon = ObservableField<CashCouponBean>(CashCouponBean())
    var isAdd = ObservableField(true)


    val cashCouponDelete by lazy { SingleLiveEvent<String?>() }
    val cashCouponStop by lazy { SingleLiveEvent<String?>() }
    val cashCouponPush by lazy { SingleLiveEvent<String?>() }


    fun cashCouponBatchDelete(cashCouponBatchOrderId:Long){
        launchGo(
            {
                CouponApi.cashCouponBatchDelete(cashCouponBatchOrderId)
                cashCouponDelete.call()
            }, error = { defUI.errorDialog.postValue(it.errorMsg) },
            complete = { defUI.dismissRefreshLoading.call() }, true
        )
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which posts its toast and returns
     * false; a null coupon fails the title check, since TextUtils.isEmpty treats null as empty.
     */
    fun validateCoupon():Boolean{
        if (TextUtils.isEmpty(coupon.get()?.title)){
            defUI.toastEvent.postValue("请填写红包活动名称")
            return false
        }
        // Only an exact 0.00 fails here; a null amount compares unequal and passes.
        if (coupon.get()?.minUsePrice == 0.00){
            defUI.toastEvent.postValue("请填写消费金额")
            return false
        }
        if (coupon.get()?.price == 0.00){
            defUI.toastEvent.postValue("请填写满减金额")
            return false
        }

        if (TextUtils.isEmpty(coupon.get()?.expireDay)){
            defUI.toastEvent.postValue("请选择红包有效期")
            return false
        }

        if (coupon.get()?.totalCount == 0){
            defUI.toastEvent.postValue("请填写红包数量")
            return false
        }

        if (coupon.get()?.receiveMaxCount == 0){
            defUI.toastEvent.postValue("请填写用户最多可领取数")
            return false
        }

        if (TextUtils.isEmpty(coupon.get()?.introduce)){
            defUI.toastEvent.postValue("请填写使用规则")
            return false
        }
        return true
    }

    fun publishCashCoupon(){
        if (validateCoupon()){
            launchGo(
                {
                    // The !! relies on validation having required a non-empty title, so coupon was
                    // non-null when checked.
                    CouponApi.publishCashCoupon(coupon.get()!!)
                    cashCouponPush.call()
                }, error = { defUI.errorDialog.postValue(it.errorMsg) },
                complete = { defUI.dismissRefreshLoading.call() }, true
            )
        }
    }

    fun stopCashCoupon(cashCouponBatchOrderId:Long){
        launchGo(
            {
                CouponApi.stopCashCoupon(cashCouponBatchOrderId)
                cashCouponStop.call()
            }, error = { defUI.errorDialog.postValue(it.errorMsg) },
            complete = { defUI.dismissRefreshLoading.call() }, true
        )
    }

}
