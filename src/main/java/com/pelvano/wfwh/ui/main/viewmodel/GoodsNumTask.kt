package com.pelvano.wfwh.ui.main.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class GoodsNumTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {}
}
