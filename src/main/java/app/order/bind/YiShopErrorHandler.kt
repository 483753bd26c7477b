/*
 * Network-error callback for Yi shop requests: dismisses the progress dialog, then shows the
 * error.
 */
package app.order.bind

import com.maning.mndialoglibrary.MProgressDialog
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.network.OnError

/** 接口请求失败弹框  */
internal object YiShopErrorHandler : OnError {
    override fun onError(error: ErrorInfo) {
        MProgressDialog.dismissProgress()
        error.show()
    }
}
