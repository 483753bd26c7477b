/*
 * Fetches one page of order search results without a loading dialog and posts it to orderList. One
 * error code is turned into an empty page, and any other error opens an error dialog. The refresh
 * indicator is dismissed when the request ends.
 */
package com.pelvano.wfwh.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.OrderBean
import com.pelvano.wfwh.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel

class OrderSearchViewModel : BaseViewModel() {

    /**
     * 搜索结果（一页）
     */
    val orderList = MutableLiveData<List<OrderBean>>()

    /**
     * Searches one page of [orderCategory]'s orders for [keyword].
     */
    fun searchOrders(pageNo: Int, orderCategory: Int, keyword: String) {
        launchGo(
            {
                // The keyword goes second and the category last, so the argument order differs
                // from this method's parameters.
                orderList.postValue(OrderApi.allOrdersSimple(pageNo, keyword, null, orderCategory))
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
