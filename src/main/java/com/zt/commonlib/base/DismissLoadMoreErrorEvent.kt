/*
 * Invoking this object returns a fresh SingleLiveEvent of nullable Void, one per call.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

object DismissLoadMoreErrorEvent : () -> SingleLiveEvent<Void?>{
    override fun invoke(): SingleLiveEvent<Void?> {
        return SingleLiveEvent<Void?>()
    }
}
