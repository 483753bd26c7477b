/*
 * Invoking it creates a new SingleLiveEvent whose payload is a nullable String.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

/**
 * 空页面
 */
object EmptyPageEvent : () -> SingleLiveEvent<String?>{
    override fun invoke(): SingleLiveEvent<String?> {
        return SingleLiveEvent<String?>()
    }
}
