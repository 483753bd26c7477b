/*
 * Loads order statistics for one date range and stores them on the view model.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import com.pelvano.wfwh.network.api.OrderApi
import kotlinx.coroutines.CoroutineScope

internal class GetStatisticsOrdersTask(
    private val model: MainStatisticsViewModel,
    private val startDate: String,
    private val endDate: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val statistics = OrderApi.statisticsOrders(startDate, endDate, null, null)
        // The result is dropped unless startDate still equals chosenStart, so an older request
        // that finishes late cannot overwrite a newer range.
        if (model.chosenStart == startDate) model.statistics.set(statistics)
    }
}
