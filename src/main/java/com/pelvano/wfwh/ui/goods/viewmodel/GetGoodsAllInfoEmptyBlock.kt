package com.pelvano.wfwh.ui.goods.viewmodel

import kotlinx.coroutines.CoroutineScope

// 空的协程块，执行时不做任何事
internal val getGoodsAllInfoEmptyBlock: suspend CoroutineScope.() -> Unit = {}
