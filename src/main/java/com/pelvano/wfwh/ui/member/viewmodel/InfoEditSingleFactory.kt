/*
 * Each call makes a new SingleLiveEvent with no payload, so callers get separate instances.
 */
package com.pelvano.wfwh.ui.member.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

internal val infoEditProvider = { SingleLiveEvent<Void?>() }
