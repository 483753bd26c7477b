package com.pelvano.wfwh.ui.login.viewmodel

import kotlinx.coroutines.CoroutineScope

// Coroutine block that completes without doing any work.
internal suspend fun CoroutineScope.forgetPasswordBtnResetStep() {
}
