package com.zt.commonlib.network

import com.pelvano.wfwh.network.errorCode
import com.pelvano.wfwh.network.errorMsg
import com.pelvano.wfwh.network.show

/** A failed request: the server's or the HTTP code and a message to show. */
class ErrorInfo(val throwable: Throwable) {
    val errorCode: Int = throwable.errorCode
    val errorMsg: String = throwable.errorMsg

    fun show() {
        throwable.show()
    }
}
