package com.pelvano.wfwh.ui.order.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.order.bind.prepareOrderProducts
import com.pelvano.wfwh.bean.OrderBean
import com.pelvano.wfwh.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel

/**
 * Loads one order's details and prepares its products before storing the order in mOrder and
 * posting it to orderLiveData, so both hold the prepared order.
 */
class OrderDetailViewModel : BaseViewModel() {

    /**
     * 当前订单，状态按钮和复制操作按它处理
     */
    val mOrder = ObservableField<OrderBean>()

    /**
     * 请求到的订单详情
     */
    val orderLiveData = MutableLiveData<OrderBean>()

    fun getOrderDetail(mallOrderId: Long, showDialog: Boolean) {
        launchGo(
            {
                val orderBean = OrderApi.orderInfo(mallOrderId)
                prepareOrderProducts(orderBean)
                mOrder.set(orderBean)
                orderLiveData.postValue(orderBean)
            },
            {
                defUI.errorDialog.postValue(it.errorMsg)
            },
            {
                // Runs after the request either way, ending the pull-to-refresh; showDialog
                // decides whether the loading dialog appears.
                defUI.dismissRefreshLoading.call()
            },
            showDialog
        )
    }
}
