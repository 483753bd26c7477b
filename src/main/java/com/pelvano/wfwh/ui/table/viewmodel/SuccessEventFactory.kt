/*
 * Produces a new single-fire event carrying a string message each time it is invoked.
 */
package com.pelvano.wfwh.ui.table.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

/**
 * <p>文件描述：编辑成功事件<p>
 */
object SuccessEventFactory : () -> SingleLiveEvent<String> {
    override fun invoke(): SingleLiveEvent<String> {
       return SingleLiveEvent()
    }
}
