/*
 * Each invoke builds a new SingleLiveEvent with a nullable Void payload rather than returning a
 * shared one.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

object DismissDialogEvent : () -> SingleLiveEvent<Void?>{
    override fun invoke(): SingleLiveEvent<Void?> {
        return SingleLiveEvent<Void?>()
    }
}
