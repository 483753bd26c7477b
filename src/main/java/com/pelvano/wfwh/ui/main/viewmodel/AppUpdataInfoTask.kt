package com.pelvano.wfwh.ui.main.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class AppUpdataInfoTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {}
}
