/*
 * Runs block in a child coroutine scope; any Throwable from it is wrapped in ErrorInfo and passed
 * to error, and complete runs afterwards in every case.
 */
package com.zt.commonlib.base

import com.zt.commonlib.network.ErrorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 *处理屏蔽通用异常处理
 */
suspend fun CoroutineScope.handleException(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(ErrorInfo) -> Unit,
    complete: suspend CoroutineScope.() -> Unit,
) {
    coroutineScope {
        try {
            block()
        } catch (e: Throwable) {
            // Catching Throwable means cancellation exceptions also arrive here.
            error(ErrorInfo(e))
        } finally {
            complete()
        }
    }
}
