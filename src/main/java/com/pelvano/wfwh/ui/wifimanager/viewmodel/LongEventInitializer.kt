package com.pelvano.wfwh.ui.wifimanager.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

/**
 * Lazy initializer for deleteEvent; each invoke returns a new SingleLiveEvent.
 */
class LongEventInitializer : () -> SingleLiveEvent<Long> {

    @Override
    override fun invoke(): SingleLiveEvent<Long> {
        return SingleLiveEvent()

    }

}
