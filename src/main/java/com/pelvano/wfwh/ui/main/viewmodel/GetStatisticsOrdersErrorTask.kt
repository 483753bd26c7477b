/*
 * Reports a failed order statistics request by posting its error message to the view model's
 * errorDialog.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import com.zt.commonlib.network.ErrorInfo
import kotlinx.coroutines.CoroutineScope

internal class GetStatisticsOrdersErrorTask(private val model: MainStatisticsViewModel) :
    suspend (CoroutineScope, ErrorInfo) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, info: ErrorInfo) {
        model.defUI.errorDialog.postValue(info.errorMsg)
    }
}
