/*
 * A factory object: invoke builds a separate SingleLiveEvent holding non-null String values.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

/**
 *  成功
 */
object SuccessDialogEvent : () -> SingleLiveEvent<String>{
    override fun invoke(): SingleLiveEvent<String> {
        return SingleLiveEvent<String>()
    }
}
