/*
 * Fetches app upgrade info through CommonApi and posts the result, unchanged, into the view
 * model's upgradeInfo.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import com.pelvano.wfwh.network.api.CommonApi
import kotlinx.coroutines.CoroutineScope

internal class AppUpdataInfoTask(private val model: MainMineViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.upgradeInfo.postValue(CommonApi.appUpgrade())
    }
}
