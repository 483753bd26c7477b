/*
 * Logs out on the server, clears the local shop session, then fires loginOutEvent.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import app.order.bind.clearShopSession
import com.pelvano.wfwh.network.api.UserApi
import kotlinx.coroutines.CoroutineScope

internal class LogoutTask(private val model: MainMineViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If this call throws, the session is not cleared and the event does not fire.
        UserApi.loginOut()
        clearShopSession()
        model.loginOutEvent.call()
    }
}
