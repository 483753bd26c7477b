/*
 * Every invoke returns a separate SingleLiveEvent carrying a non-null String payload.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

/**
 *  错误
 */
object ErrorDialogEvent : () -> SingleLiveEvent<String>{
    override fun invoke(): SingleLiveEvent<String> {
        return SingleLiveEvent<String>()
    }
}
