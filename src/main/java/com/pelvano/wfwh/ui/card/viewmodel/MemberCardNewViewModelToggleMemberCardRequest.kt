/*
 * Toggles a shop member card via VipApi and, only once that call returns, posts a toast text.
 */
package com.pelvano.wfwh.ui.card.viewmodel

import com.pelvano.wfwh.network.api.VipApi
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.toggleMemberCardRequest(shopMemberCardId: Long, isEnable: Int, model: MemberCardNewViewModel) {
    VipApi.toggleSwitchShopMemberCard(shopMemberCardId, isEnable)
    // Only 1 yields the activation text; any other value reports disabling.
    model.toastMessage().postValue(if (isEnable == 1) "会员卡激活成功" else "会员卡禁用成功")
}
