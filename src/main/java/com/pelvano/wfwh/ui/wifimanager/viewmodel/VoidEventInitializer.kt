package com.pelvano.wfwh.ui.wifimanager.viewmodel

import event.LiveEvent

/**
 * Lazy initializer for addWifiDoneEvent; each invoke returns a new LiveEvent.
 */
class VoidEventInitializer : () -> LiveEvent<Void> {

    @Override
    override fun invoke(): LiveEvent<Void> {
        return LiveEvent()
    }

}
