package com.pelvano.wfwh.ui.wifimanager.viewmodel

import event.LiveEvent

/**
 * Lazy initializer for deleteEvent; each invoke returns a new LiveEvent.
 */
class LongEventInitializer : () -> LiveEvent<Long> {

    @Override
    override fun invoke(): LiveEvent<Long> {
        return LiveEvent()
    }

}
