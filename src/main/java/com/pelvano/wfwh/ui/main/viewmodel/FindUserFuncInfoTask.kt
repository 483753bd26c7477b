/*
 * Loads user function info and shows its expiry time in the view model's text.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import com.pelvano.wfwh.network.api.UserApi
import kotlinx.coroutines.CoroutineScope

internal class FindUserFuncInfoTask(private val model: MainMineViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val info = UserApi.findUserFuncInfo(1)
        // A null expiry shows only the prefix; otherwise at most the first ten characters follow
        // it.
        model.text.set("到期时间：" + info.userFuncExpireTime.orEmpty().take(10))
    }
}
