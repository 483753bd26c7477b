package com.pelvano.wfwh.ui.table.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 修改二维码的空处理块
 */
suspend fun CoroutineScope.modifyWHDCQrCodeDone() {
}
