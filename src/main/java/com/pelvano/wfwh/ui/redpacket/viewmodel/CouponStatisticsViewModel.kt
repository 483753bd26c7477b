/*
 * Loads pages of used cash coupons for the statistics screen, either unfiltered or limited to a
 * date range, and tags each coupon with its day's totals. Each coupon's usedTime is cut to a
 * yyyy-MM-dd day, and that day's tag comes from statisticMap or from one statistics request that
 * is then cached. Both loaders share statisticMap, so later pages reuse days cached by earlier
 * pages until page 1 resets it. Results go to customList, and failures go to the base class's
 * dialog events.
 */
package com.pelvano.wfwh.ui.redpacket.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.pelvano.wfwh.bean.CashCouponMarket
import com.pelvano.wfwh.bean.CashCouponStatistics
import com.pelvano.wfwh.network.api.CouponApi
import com.zt.commonlib.base.BaseViewModel
import java.util.HashMap

/**
 * 现金券统计
 */
class CouponStatisticsViewModel : BaseViewModel() {

    /**
     * Appended to a yyyy-MM-dd day to form the inclusive start of that day, so a day d becomes "d
     * 00:00:00", while END_TIME closes it at "d 23:59:59".
     */
    private val START_TIME = " 00:00:00"
    private val END_TIME = " 23:59:59"
    val customList = MutableLiveData<List<CashCouponMarket>>()
    var cashCouponStatistics = ObservableField<CashCouponStatistics>()
    /**
     * Keyed by yyyy-MM-dd day; it lives across pages so that a day split over two pages is
     * requested only once.
     */
    private var statisticMap = HashMap<String, CashCouponMarket.MarketStatisticsTag>()

    fun getCashCouponList(pageNo: Int) {
        launchGo(
            {
                if (pageNo == 1) {
                    // A first page starts a new listing, so totals cached for the previous listing
                    // are dropped; the header totals cover all dates.
                    statisticMap.clear()
                    cashCouponStatistics.set(CouponApi.getCashCouponListStatistics("", ""))
                }
                val list = CouponApi.getOffCashCouponList(pageNo)
                //处理数据
                list.forEach {
                    // usedTime is parsed with TimeUtils' default pattern and reformatted to a day,
                    // so coupons used at different times on one day share one key.
                    val date = TimeUtils.date2String(
                        TimeUtils.string2Date(it.usedTime),
                        "yyyy-MM-dd"
                    )
                    //查找已缓存的当日统计
                    val statisticTag = statisticMap[date]
                    // On a cache miss one extra request is made for each new day, so a page of 10
                    // coupons spread over 3 days makes 3 statistics requests.
                    if (statisticTag == null) {
                        //请求后台统计数据
                        var statistics =
                            CouponApi.getCashCouponListStatistics(
                                "$date$START_TIME",
                                "$date$END_TIME"
                            )
                        val marketStatisticsTag = CashCouponMarket.MarketStatisticsTag(
                            date,
                            statistics.deductionAmount,
                            statistics.usedCount
                        )
                        // Every coupon of the same day ends up holding this one tag object.
                        it.marketStatisticsTag = marketStatisticsTag
                        statisticMap[date] = marketStatisticsTag
                    } else {
                        //已缓存则直接使用
                        it.marketStatisticsTag = statisticTag
                    }

                }
                customList.postValue(list)
            }, {
                // Error code -1 is shown as an empty list rather than as an error dialog.
                if (it.errorCode == -1) {
                    customList.postValue(ArrayList())
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            }, {
                // Runs after both success and failure.
                defUI.dismissDialog.call()
            }, false
        )
    }

    //通过日期查找现金券
    fun getCashCouponListByDate(pageNo: Int, startDate: String, endDate: String) {
        launchGo(
            {
                if (pageNo == 1) {
                    statisticMap.clear()
                    // Unlike the unfiltered loader, the header totals cover only the chosen range,
                    // and endDate is inclusive through 23:59:59.
                    cashCouponStatistics.set(CouponApi.getCashCouponListStatistics(startDate + START_TIME, endDate + END_TIME))
                }
                val list = CouponApi.getOffCashCouponListByDate(
                    pageNo,
                    startDate + START_TIME,
                    endDate + END_TIME
                )
                //处理数据
                list.forEach {
                    val date = TimeUtils.date2String(
                        TimeUtils.string2Date(it.usedTime),
                        "yyyy-MM-dd"
                    )
                    //查找已缓存的当日统计
                    val statisticTag = statisticMap[date]
                    // Same per-day caching as the unfiltered loader, and it shares statisticMap
                    // with it.
                    if (statisticTag == null) {
                        //请求后台统计数据
                        val statistics =
                            CouponApi.getCashCouponListStatistics(
                                "$date$START_TIME",
                                "$date$END_TIME"
                            )
                        val marketStatisticsTag = CashCouponMarket.MarketStatisticsTag(
                            date,
                            statistics.deductionAmount,
                            statistics.usedCount
                        )
                        it.marketStatisticsTag = marketStatisticsTag
                        statisticMap[date] = marketStatisticsTag
                    } else {
                        //已缓存则直接使用
                        it.marketStatisticsTag = statisticTag
                    }
                }
                customList.postValue(list)
            }, {
                if (it.errorCode == -1) {
                    customList.postValue(ArrayList())
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            }, {
                defUI.dismissDialog.call()
            }, false
        )
    }
}
