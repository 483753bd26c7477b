package app.order.bind

import com.maning.mndialoglibrary.b
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.network.OnError

/** 接口请求失败弹框  */
internal object YiShopErrorHandler : OnError {
    override fun onError(error: ErrorInfo) {
        b.e()
        error.show()
    }
}
