/*
 * Suspend extension on CoroutineScope with an empty body; calling it does nothing.
 */
package com.pelvano.wfwh.ui.card.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.modifyShopMemberCardComplete() {
}
