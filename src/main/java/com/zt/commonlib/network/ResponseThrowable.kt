/*
 * Turns a failure into an exception that carries a numeric code and a message, filled from an
 * ErrorInfo, from raw values, or from a BaseResponse.
 */
package com.zt.commonlib.network

import ci.ErrorInfo
import lh.BaseResponse

class ResponseThrowable : Exception {
    var code: Int = 0
    var errorMessage: String = ""
    /**
     * The inherited Exception message comes only from the cause, so it is null when e is null;
     * read errorMessage instead.
     */
    constructor(error: ErrorInfo, e: Throwable? = null) : super(e) {
        this.code = error.code
        this.errorMessage = error.message
    }

    constructor(code: Int, msg: String, e: Throwable? = null): super(e) {
        this.code = code
        this.errorMessage = msg
    }

    constructor(base: BaseResponse<*>, e: Throwable? = null): super(e) {
        this.code = base.code
        this.errorMessage = base.message
    }
}
