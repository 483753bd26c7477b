/*
 * Loads one order's details and paged order lists through OrderApi inside launchGo, then publishes
 * the results to LiveData for observers. A detail load passes true to launchGo and sends every
 * failure to the error dialog. A list load sets isShowDialog to false, turns error code -1 into an
 * empty list and calls dismissRefreshLoading.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.order.bind.prepareOrderProducts
import com.pelvano.wfwh.bean.OrderBean
import com.pelvano.wfwh.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel

class MainOrderListViewModel : BaseViewModel() {

    /**
     * 订单列表
     */
    val orderList = MutableLiveData<List<OrderBean>>()

    val orderInfo=MutableLiveData<OrderBean>()

    fun loadOrderInfo(mallOrderId:Long) {
        launchGo(
            {

                val orderBean = OrderApi.orderInfo(mallOrderId)
                // prepareOrderProducts runs before postValue, so observers only ever receive the
                // bean after it has been prepared.
                prepareOrderProducts(orderBean)
                orderInfo.postValue(orderBean)

            },
            {
                defUI.errorDialog.postValue(it.errorMsg)
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }



    fun loadOrderList(
        pageNo: Int,
        orderCategory: Int?,
        orderStatus: Int?
    ) {

        launchGo(
            {
                // Null orderStatus or orderCategory values are forwarded unchanged, and the second
                // argument is always null.
                val list = OrderApi.allOrdersSimple(
                    pageNo, null, orderStatus, orderCategory
                )
                orderList.postValue(list)
            },
            {
                // errorCode -1: no orders, show an empty list
                if (it.errorCode == -1) {
                    orderList.postValue(arrayListOf())
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            },
            {
                defUI.dismissRefreshLoading.call()
            },

            isShowDialog = false
        )
    }

}
