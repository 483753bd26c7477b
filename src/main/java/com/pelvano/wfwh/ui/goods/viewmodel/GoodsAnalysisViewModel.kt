/*
 * Keeps a query date range and sort order for goods ranking and order statistics, and loads both
 * through launchGo. The two ranking methods differ only in page size and the final launchGo flag,
 * and both post into customList, while getStatisticsCount stores its result in statistics. In each
 * method errorCode -1 yields an empty result instead of an error dialog, and the completion block
 * dismisses the refresh loader.
 */
package com.pelvano.wfwh.ui.goods.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.bean.StatisticsBean
import com.pelvano.wfwh.network.api.GoodsApi
import com.pelvano.wfwh.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel

class GoodsAnalysisViewModel : BaseViewModel() {


    //是否为升序
    var isAsc = ObservableField(false)

    var index = ObservableField(0)

    //显示日期
    var dateStr =
        ObservableField<String>(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年MM月dd日")))
    /**
     * Both bounds start at today in yyyy-MM-dd form, and the queries append START_TIME and
     * END_TIME to cover whole days.
     */
    var startData =
        ObservableField<String>(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")))
    var endData =
        ObservableField<String>(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")))

    var statistics = ObservableField<StatisticsBean>()
    /**
     * With END_TIME, the range runs from the first second of the start day to the last second of
     * the end day.
     */
    val START_TIME: String = " 00:00:00"
    val END_TIME: String = " 23:59:59"
    /**
     * 根据日期查询商品排行
     */
    fun findTopGoodsV2(pageNo: Int) {
        // Requests 10 rows per page, and a null isAsc is sent as false.
        launchGo({
            val list =
                GoodsApi.findTopGoodsV2(
                    pageNo,
                    10,
                    isAsc.get() ?: false,
                    startData.get() + START_TIME,
                    endData.get() + END_TIME
                )
            customList.postValue(list)
        }, {
            // errorCode -1 is treated as no data, so the list is cleared rather than showing the
            // error message.
            if (it.errorCode == -1) {
                customList.postValue(arrayListOf())
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
            }
        }, {
            defUI.dismissRefreshLoading.call()
        }, true)
    }

    /**
     * 根据日期查询商品排行
     */
    fun findTopGoodsV2List(pageNo: Int) {
        launchGo(
            {

                // Same query as findTopGoodsV2, but with 30 rows per page.
                val list =
                    GoodsApi.findTopGoodsV2(
                        pageNo,
                        30,
                        isAsc.get() ?: false,
                        startData.get() + START_TIME,
                        endData.get() + END_TIME
                    )
                customList.postValue(list)
            }, {
                if (it.errorCode == -1) {
                    customList.postValue(arrayListOf())
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            }, complete = {
                defUI.dismissRefreshLoading.call()
            }, false
        )
    }

    fun getStatisticsCount() {
        launchGo(
            {
                statistics.set(
                    OrderApi.statisticsOrders(
                        startData.get() + START_TIME,
                        endData.get() + END_TIME, 0,
                        0
                    )
                )
            }, {
                if (it.errorCode == -1) {
                    // An empty StatisticsBean replaces earlier figures when errorCode is -1.
                    statistics.set(StatisticsBean())
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            }, complete = {
                defUI.dismissRefreshLoading.call()
            }, false
        )
    }

    /**
     * Both ranking methods post here, so observers receive whichever request posted last.
     */
    val customList = MutableLiveData<List<GoodsBean>>()
}
