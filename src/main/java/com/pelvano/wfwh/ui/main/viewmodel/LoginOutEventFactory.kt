/*
 * Builds a new SingleLiveEvent with no payload each time it is invoked, for signalling logout.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

/**
 * @desc : 登出的事件
 */
internal object LoginOutEventFactory : () -> SingleLiveEvent<Void?> {

    override fun invoke(): SingleLiveEvent<Void?> {
        return SingleLiveEvent()
    }

}
