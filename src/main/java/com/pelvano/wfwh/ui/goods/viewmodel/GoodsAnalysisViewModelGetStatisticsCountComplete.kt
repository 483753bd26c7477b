package com.pelvano.wfwh.ui.goods.viewmodel

import kotlinx.coroutines.CoroutineScope

// Coroutine block that does nothing.
suspend fun CoroutineScope.getStatisticsCountComplete(){

}
