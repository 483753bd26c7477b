package com.pelvano.wfwh.ui.user.viewmodel

/**
 * 空的协程块
 */
internal suspend fun modifyWHDCQrCodeComplete() {
}
