/*
 * Supplies a new, empty SingleLiveEvent of String each time it is invoked.
 */
package com.pelvano.wfwh.ui.login.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

internal object ChangeSuccessFactory : () -> SingleLiveEvent<String> {
    override fun invoke(): SingleLiveEvent<String> {
        return SingleLiveEvent<String>()
    }

}
