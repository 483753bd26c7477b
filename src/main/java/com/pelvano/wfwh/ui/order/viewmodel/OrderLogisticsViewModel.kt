/*
 * Loads a mall order's express tracking without a loading dialog and publishes it in three parts:
 * the carrier name and tracking number joined into one title, the first trace's text as the
 * status, and every trace as LiveData for the list. A failure becomes a toast, and the refresh
 * indicator is dismissed when the request ends.
 */
package com.pelvano.wfwh.ui.order.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.OrderExpressBean
import com.pelvano.wfwh.network.api.ExpenseApi
import com.zt.commonlib.base.BaseViewModel

class OrderLogisticsViewModel : BaseViewModel() {

    /**
     * 物流轨迹
     */
    val logisticsList = MutableLiveData<List<OrderExpressBean.Traces>>()

    /**
     * 快递公司和单号
     */
    val title = ObservableField<String>()

    /**
     * 最新一条物流状态
     */
    val status = ObservableField<String>()

    fun loadLogistics(mallOrderId: Long) {
        launchGo(
            {
                val express = ExpenseApi.orderExpress(mallOrderId)
                title.set("${express.expressInfo.name} ${express.logisticCode}")
                // When there are no traces, the status is an empty string, not null.
                status.set(express.data.firstOrNull()?.context ?: "")
                logisticsList.postValue(express.data)
            },
            {
                defUI.toastEvent.postValue(it.errorMsg)
            },
            {
                defUI.dismissRefreshLoading.call()
            },
            isShowDialog = false
        )
    }
}
