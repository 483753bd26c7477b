/*
 * Fetches the total goods count and passes it, still a string, to SetGoodsNumAction, which stores
 * it as an integer.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import com.pelvano.wfwh.network.api.GoodsApi
import kotlinx.coroutines.CoroutineScope

internal class GoodsNumTask(private val model: MainMineViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SetGoodsNumAction(model, GoodsApi.findGoodsNum(null, null)).invoke()
    }
}
