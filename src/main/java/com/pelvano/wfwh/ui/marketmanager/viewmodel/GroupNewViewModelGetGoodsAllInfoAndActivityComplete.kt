package com.pelvano.wfwh.ui.marketmanager.viewmodel

import kotlinx.coroutines.CoroutineScope

// 获取活动详情+商品信息时使用的空协程块
suspend fun CoroutineScope.getGoodsAllInfoAndActivityComplete() {
}
