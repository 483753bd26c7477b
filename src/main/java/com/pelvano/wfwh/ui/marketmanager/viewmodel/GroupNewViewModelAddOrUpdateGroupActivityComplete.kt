package com.pelvano.wfwh.ui.marketmanager.viewmodel

import kotlinx.coroutines.CoroutineScope

// 创建/编辑拼团活动时使用的空协程块
suspend fun CoroutineScope.addOrUpdateGroupActivityComplete() {
}
