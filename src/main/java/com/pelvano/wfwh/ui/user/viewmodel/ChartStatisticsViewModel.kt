/*
 * Loads order statistics for the 90 days ending yesterday when the view model is created, and
 * exposes them as observable fields for a chart screen. Days with no orders get zero entries, so
 * data holds 90 consecutive days. Changing dateType only affects the titles after updateTitles is
 * called, which also fires setViewEvent so the view redraws. Load errors are shown through the
 * base class's error dialog.
 */
package com.pelvano.wfwh.ui.user.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.TimeUtils
import com.pelvano.wfwh.bean.Stat
import com.pelvano.wfwh.bean.StatisticsBean
import com.pelvano.wfwh.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

class ChartStatisticsViewModel : BaseViewModel() {

    var type = ObservableField(1)
    /**
     * In updateTitles, any value other than 1 or 2 falls through to the 90-day titles.
     */
    var dateType = ObservableField(1)//1 = 7日 2= 30日 3=90日

    var stat = ObservableField<Stat>()

    var priceStr = ObservableField("7日收入(元)")

    var countStr = ObservableField("7日订单(笔)")

    var startDate = ObservableField("")
    var endDate = ObservableField("")

    var data = ObservableArrayList<StatisticsBean>()

    val setViewEvent: SingleLiveEvent<Void?> by lazy { SingleLiveEvent() }

    init {
        getStatisticsByDate()
    }

    fun updateTitles() {
        if (dateType.get() == 1) {
            priceStr.set("7日收入(元)")
            countStr.set("7日订单(笔)")
        } else if (dateType.get() == 2) {
            priceStr.set("30日收入(元)")
            countStr.set("30日订单(笔)")
        } else {
            priceStr.set("90日收入(元)")
            countStr.set("90日订单(笔)")
        }
        setViewEvent.call()
    }

    fun getStatisticsByDate() {
        launchGo({
            // The query runs from 90 days before now at 00:00:00 to yesterday at 23:59:59, so
            // today is excluded. The 86,400,000 ms unit makes each offset count whole days.
            val startDate =
                TimeUtils.getStringByNow(
                    -(90).toLong(),
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                    24 * 60 * 60 * 1000
                ) + " 00:00:00"
            val endDate =
                TimeUtils.getStringByNow(
                    -1.toLong(),
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                    24 * 60 * 60 * 1000
                ) + " 23:59:59"
            val list = OrderApi.statisticsOrdersByDate(
                startDate,
                endDate
            )
            // Lookups match only when orderDate uses the same yyyy-MM-dd text. If a date appears
            // twice, the later entry replaces the earlier one.
            val maps = HashMap<String, StatisticsBean>()
            list.forEach {
                maps[it.orderDate] = it
            }
            // One entry per day for the last 90 days; days without orders get an empty entry
            for (i in 0 until 90) {
                // The offset goes from -90 at i=0 to -1 at i=89, which matches the queried range
                // day for day.
                val dateKey = TimeUtils.getStringByNow(
                    (-(90 - i)).toLong(),
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                    24 * 60 * 60 * 1000
                )
                if (maps.containsKey(dateKey)) {
                    data.add(maps[dateKey]!!)
                } else {
                    data.add(
                        StatisticsBean(
                            0.0,
                            0,
                            dateKey
                        )
                    )
                }
            }
            // This runs only after data is filled, so the view event sees the complete list.
            updateTitles()
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, {}, true)
    }

}
