/*
 * Awaits block and emits its one result to the collector; exceptions from block propagate
 * uncaught.
 */
package com.zt.commonlib.base

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.launchFlow(block: suspend () -> T) {
    emit(block())
}
