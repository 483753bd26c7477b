/*
 * Each invocation builds a new SingleLiveEvent<String>, so no two callers share one instance.
 */
package com.pelvano.wfwh.ui.card.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

internal object MemberCardNewViewModelSuccessMsgFactory : Function0<SingleLiveEvent<String>> {
    override fun invoke(): SingleLiveEvent<String> {
        return SingleLiveEvent<String>()
    }
}
