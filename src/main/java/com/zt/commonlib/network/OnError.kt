package com.zt.commonlib.network

import io.reactivex.functions.Consumer

/** The error consumer of an Rx subscription, handed the failure as an [ErrorInfo]. */
fun interface OnError : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onError(ErrorInfo(throwable))
    }

    fun onError(error: ErrorInfo)
}
