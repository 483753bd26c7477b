package com.pelvano.wfwh.ui.wifimanager.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

/**
 * Lazy initializer for addWifiDoneEvent; each invoke returns a new SingleLiveEvent.
 */
class VoidEventInitializer : () -> SingleLiveEvent<Void?> {

    @Override
    override fun invoke(): SingleLiveEvent<Void?> {
        return SingleLiveEvent()

    }

}
