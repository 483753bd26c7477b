/*
 * A factory whose invoke hands back a fresh SingleLiveEvent of nullable String.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

object ErrorPageEvent : () -> SingleLiveEvent<String?>{
    override fun invoke(): SingleLiveEvent<String?> {
        return SingleLiveEvent<String?>()
    }
}
