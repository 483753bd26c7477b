/*
 * Loads the shop info and today's order statistics for the manage tab into observable fields bound
 * by the layout. Each fresh shop info is cached as JSON under "shop_info", which MainMineViewModel
 * reads back to show before its own request returns. businessOpen is recomputed from that info by
 * isBusinessOpenNow. switchBusiness sends the opposite of the current isBusiness flag and then
 * reloads the shop info.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import androidx.databinding.ObservableField
import app.order.bind.isBusinessOpenNow
import com.alibaba.fastjson.JSON
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.StatisticsBean
import com.pelvano.wfwh.network.api.OrderApi
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.utils.SpUtil

class MainManagerViewModel : BaseViewModel() {

    val shopInfo = ObservableField<ShopInfoBean>()

    /**
     * 今日营业统计
     */
    val statistics = ObservableField<StatisticsBean>()

    /**
     * 营业开关打开且现在在营业时间内
     */
    val businessOpen = ObservableField(false)

    fun loadShopInfo() {
        launchGo({
            val info = UserApi.getShopInfo()
            SpUtil.encode("shop_info", JSON.toJSONString(info))
            shopInfo.set(info)
            businessOpen.set(isBusinessOpenNow(info))
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, {}, false)
    }

    fun loadTodayStatistics() {
        launchGo({
            statistics.set(OrderApi.statisticsOrdersToday(0))
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, {}, false)
    }

    /**
     * 切换营业开关，然后重新读取店铺信息
     */
    fun switchBusiness() {
        // With no shop info loaded there is no current state to flip, so the call is ignored.
        val info = shopInfo.get() ?: return
        launchGo({
            // An isBusiness of 1 sends 0, and any other value sends 1. The reply text is shown as
            // a toast.
            defUI.toastEvent.postValue(UserApi.setShopIsBusiness(if (info.isBusiness == 1) 0 else 1))
            // This starts its own request, which refreshes shopInfo, the cache and businessOpen
            // with the server's new state.
            loadShopInfo()
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }
}
