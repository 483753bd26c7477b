package com.pelvano.wfwh.ui.main.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class LogoutTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {}
}
