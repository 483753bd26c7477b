/*
 * Invoking this object returns a fresh SingleLiveEvent typed to a non-null String.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

/**
 * toast事件
 */
object ToastEvent : () -> SingleLiveEvent<String>{
    override fun invoke(): SingleLiveEvent<String> {
        return SingleLiveEvent<String>()
    }
}
