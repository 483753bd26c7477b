/*
 * Each invocation yields a fresh payload-free SingleLiveEvent, so no two callers share one.
 */
package com.pelvano.wfwh.ui.member.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

internal val toRechargeProvider = { SingleLiveEvent<Void?>() }
