/*
 * Loads today's figures and a past period's statistics for the statistics tab. Both requests call
 * dismissRefreshLoading when they complete, whatever the outcome. loadStatistics turns a day count
 * into a date-time range ending yesterday and records the range's start in chosenStart before it
 * launches the request.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import androidx.databinding.ObservableField
import com.blankj.utilcode.util.TimeUtils
import com.pelvano.wfwh.bean.StatisticsBean
import com.pelvano.wfwh.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel

class MainStatisticsViewModel : BaseViewModel() {

    /**
     * 所选时段（截至昨日）的营业统计，含各收款方式
     */
    val statistics = ObservableField<StatisticsBean>()

    /**
     * 今日营业统计
     */
    val otherStatistics = ObservableField<StatisticsBean>()

    /** The start of the period chosen last: a reply for an earlier choice is not shown. */
    var chosenStart: String = ""
        private set

    fun loadTodayStatistics() {
        launchGo({
            otherStatistics.set(OrderApi.statisticsOrdersToday(0))
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, {
            defUI.dismissRefreshLoading.call()
        }, false)
    }

    /**
     * 最近 [days] 天的营业统计：从 [days] 天前 00:00:00 到昨日 23:59:59
     */
    fun loadStatistics(days: Int) {
        // The step is one day in milliseconds, so -days steps back that many days. For example,
        // days = 7 gives the date seven days ago plus " 00:00:00".
        val startDate = TimeUtils.getStringByNow(
            -days.toLong(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 24 * 60 * 60 * 1000
        ) + " 00:00:00"
        // The end is always yesterday at 23:59:59, so days = 7 covers seven whole days and leaves
        // today out.
        val endDate = TimeUtils.getStringByNow(
            -1L, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 24 * 60 * 60 * 1000
        ) + " 23:59:59"
        // The start is recorded before the launch, so it names the newest request even while an
        // older one is still running.
        chosenStart = startDate
        launchGo(GetStatisticsOrdersTask(this, startDate, endDate), GetStatisticsOrdersErrorTask(this), {
            defUI.dismissRefreshLoading.call()
        }, false)
    }
}
