/*
 * Posts payment requests for a mall order as suspending calls: payResult reads the order's payment
 * result and userPayScan submits a scanned code.
 */
package com.pelvano.wfwh.network.api

import com.pelvano.wfwh.bean.PayResult
import rxhttp.RxHttp
import rxhttp.await
import rxhttp.toResponse

object PayApi {

    /**
     * 支付结果
     */
    suspend fun payResult(mallOrderId: Long): PayResult {
        return RxHttp.postForm("/edcmanageapi/Order_payResult")
            .add("mallOrderId", mallOrderId).toResponse<PayResult>()
            .await()
    }

    // 扫码支付
    suspend fun userPayScan(mallOrderId: Long, auth_code: String): String {
        // auth_code is sent under that exact field name, and the server's reply is returned as a
        // String.
        return RxHttp.postForm("/edcmanageapi/Pay_userPayScan")
            .add("mallOrderId", mallOrderId)
            .add("auth_code", auth_code).toResponse<String>()
            .await()
    }

}
