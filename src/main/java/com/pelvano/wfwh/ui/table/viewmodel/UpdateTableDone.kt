package com.pelvano.wfwh.ui.table.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 修改桌位的空处理块
 */
suspend fun CoroutineScope.updateTableDone() {
}
