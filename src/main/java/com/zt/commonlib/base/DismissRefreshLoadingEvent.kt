/*
 * A factory function object: every call yields a new SingleLiveEvent whose payload type is
 * nullable Void.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

/**
 * 刷新
 */
object DismissRefreshLoadingEvent : () -> SingleLiveEvent<Void?>{
    override fun invoke(): SingleLiveEvent<Void?> {
        return SingleLiveEvent<Void?>()
    }
}
