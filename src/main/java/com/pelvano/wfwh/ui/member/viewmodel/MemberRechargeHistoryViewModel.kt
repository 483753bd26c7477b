package com.pelvano.wfwh.ui.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.MemberOrderBean
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel

/** The members' recharge and consumption bill, grouped by day. */
class MemberRechargeHistoryViewModel : BaseViewModel() {

    /** One page of orders, each carrying its day's totals as its section head. */
    val historyData = MutableLiveData<List<MemberOrderBean>>()

    /** Day totals already fetched, by date. */
    private val dayStatistics = HashMap<String, MemberOrderBean.MemberDateStatistics>()

    fun loadData(pageNo: Int) {
        if (pageNo == 1) dayStatistics.clear()
        launchGo({
            val orders = VipApi.getShopMemberOrders(pageNo)
            for (order in orders) {
                val date = order.finishTime.take(10)
                order.memberDateStatistics = dayStatistics.getOrPut(date) {
                    VipApi.getShopMemberOrderByDate(date)
                }
            }
            historyData.postValue(orders)
        }, {
            if (it.errorCode == -1) {
                historyData.postValue(ArrayList())
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
            }
        }, isShowDialog = false)
    }
}
