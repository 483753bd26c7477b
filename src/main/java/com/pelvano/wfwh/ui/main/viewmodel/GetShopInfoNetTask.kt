/*
 * Fetches shop info, stores it as JSON under shop_info, then applies that same JSON to the view
 * model through SetShopInfoAction.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import com.alibaba.fastjson.JSON
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.utils.SpUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 从服务器读取店铺信息，缓存后显示
 */
internal class GetShopInfoNetTask(private val model: MainMineViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userInfoString = JSON.toJSONString(UserApi.getShopInfo())
        SpUtil.encode("shop_info", userInfoString)
        // The display parses the cached string back, so what is shown matches what was stored.
        SetShopInfoAction(userInfoString, model).invoke()
    }
}
