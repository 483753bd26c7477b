/*
 * Fetches order counts for a category from OrderApi and publishes the list to observers through
 * LiveData.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.OrderNumsBean
import com.pelvano.wfwh.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel

class OrderSubViewModel : BaseViewModel() {
    val orderNumsList = MutableLiveData<List<OrderNumsBean>>()
    /**
     * Loads the order counts for [orderCategory] into [orderNumsList].
     */
    fun loadOrderNums(orderCategory: Int) {
        launchGo({
            val orderNums = OrderApi.getOrderNums(orderCategory)
            // postValue accepts calls from any thread and delivers the list to observers on the
            // main thread.
            orderNumsList.postValue(orderNums)
        }, {}, {}, false)
    }
}
