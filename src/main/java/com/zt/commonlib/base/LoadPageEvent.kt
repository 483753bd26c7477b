/*
 * Invoking this object yields a new SingleLiveEvent typed to a nullable String payload.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

/**
 *  加载页面
 */
object LoadPageEvent : () -> SingleLiveEvent<String?>{
    override fun invoke(): SingleLiveEvent<String?> {
        return SingleLiveEvent<String?>()
    }
}
