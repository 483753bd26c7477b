/*
 * Each invocation returns a brand-new SingleLiveEvent carrying a non-null String payload.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

object ShowDialogEvent : () -> SingleLiveEvent<String>{
    override fun invoke(): SingleLiveEvent<String> {
        return SingleLiveEvent<String>()
    }
}
