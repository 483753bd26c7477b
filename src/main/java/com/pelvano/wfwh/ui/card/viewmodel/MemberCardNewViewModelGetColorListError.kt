/*
 * Suspend extension on CoroutineScope taking an ErrorInfo; its body is empty.
 */
package com.pelvano.wfwh.ui.card.viewmodel

import com.zt.commonlib.network.ErrorInfo
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getColorListError(info: ErrorInfo) {
}
