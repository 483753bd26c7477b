/*
 * Handles paying for a mall order by a scanned code. userPayScan first submits the code for the
 * order and then calls pollPayResult. pollPayResult keeps querying the result until it succeeds or
 * hits a retry limit, and reports through the two single-shot events and the shared loading
 * dialog. The retry count is shared between both calls.
 */
package com.pelvano.wfwh.ui.member.viewmodel

import com.pelvano.wfwh.network.api.PayApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent
import com.zt.commonlib.network.ErrorInfo
import kotlinx.coroutines.delay

class PayScanCodeViewModel : BaseViewModel() {
    /** 支付成功通知UI */
    val userPayScanSuccess: SingleLiveEvent<Void?> by lazy { SingleLiveEvent() }

    /** 支付失败通知UI */
    val userPayScanFail: SingleLiveEvent<Void?> by lazy { SingleLiveEvent() }

    /** Counts the result queries of the current payment; each new scan starts again at 1. */
    private var trainingCount: Int = 1

    /** 查询支付结果，失败时每3秒重试一次，达到次数上限后通知支付失败 */
    fun pollPayResult(mallOrderId: Long) {
        defUI.showDialog.postValue("订单查询中")
        launchGo(
            {
                PayApi.payResult(mallOrderId)
                userPayScanSuccess.call()
                defUI.dismissDialog.call()
            },
            {
                // The count starts at 1, so failure is reported on the 10th failed query, after 9
                // waits of three seconds (about 27 seconds).
                if (trainingCount >= 10) {
                    userPayScanFail.call()
                    defUI.dismissDialog.call()
                } else {
                    delay(3000)
                    // Each retry launches a fresh query for the same order, so the limit is only
                    // reached because the count grows here.
                    trainingCount++
                    pollPayResult(mallOrderId)
                }
            },
            { },
            false
        )
    }

    /**
     * @purpose 商城用户扫描支付码 支付购买商品
     */
    fun userPayScan(mallOrderId: Long, auth_code: String) {
        // Reset here so attempts left over from an earlier payment don't cut this payment's
        // retries short.
        trainingCount = 1
        defUI.showDialog.postValue("支付中")
        launchGo(
            {
                PayApi.userPayScan(mallOrderId, auth_code)
                pollPayResult(mallOrderId)
                defUI.dismissDialog.call()
            },
            {
                userPayScanFail.call()
                defUI.dismissDialog.call()
            },
            {
                defUI.dismissDialog.call()
            },
            false
        )
    }
}
