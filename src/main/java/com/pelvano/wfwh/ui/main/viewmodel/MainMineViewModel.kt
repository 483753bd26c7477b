/*
 * Supplies the mine tab: shop info, today's statistics, the goods count and the function expiry
 * text, plus update and logout events. loadData first shows the cached "shop_info" JSON that
 * MainManagerViewModel writes. It then starts four independent requests, each handed to a task
 * object that receives this view model. switchBusiness reloads the shop info inside its own
 * coroutine and makes the bound switch redraw when the request fails.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import androidx.databinding.ObservableField
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.StatisticsBean
import com.pelvano.wfwh.bean.UpgradeInfo
import com.pelvano.wfwh.network.api.OrderApi
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent
import com.zt.commonlib.utils.SpUtil

class MainMineViewModel : BaseViewModel() {

    /**
     * 商品总数
     */
    val count = ObservableField(0)

    val shopInfo = ObservableField<ShopInfoBean>()

    /**
     * 营业开关
     */
    val switchChecked = ObservableField(false)

    /**
     * 今日营业统计
     */
    val statistics = ObservableField<StatisticsBean>()

    /**
     * 功能到期时间
     */
    val text = ObservableField("")

    val upgradeInfo = SingleLiveEvent<UpgradeInfo>()

    val loginOutEvent = LoginOutEventFactory()

    /**
     * 店铺信息（先显示缓存）、今日营业统计、商品数和功能到期时间
     */
    fun loadData() {
        // A missing or empty cache is skipped. Otherwise the cached info appears at once, and the
        // network reply replaces it.
        SpUtil.decodeString("shop_info")?.takeIf { it.isNotEmpty() }?.let { SetShopInfoAction(it, this).invoke() }
        launchGo(GetShopInfoNetTask(this), { defUI.errorDialog.postValue(it.errorMsg) }, {}, false)
        launchGo({ statistics.set(OrderApi.statisticsOrdersToday(0)) }, { defUI.errorDialog.postValue(it.errorMsg) }, {}, false)
        launchGo(GoodsNumTask(this), { defUI.errorDialog.postValue(it.errorMsg) }, {}, false)
        // The expiry request uses its own error task instead of the shared error dialog.
        launchGo(FindUserFuncInfoTask(this), FindUserFuncInfoErrorTask(), {}, false)
    }

    /**
     * 切换营业开关，然后重新读取店铺信息；失败时开关回到原来的状态
     */
    fun switchBusiness() {
        val info = shopInfo.get() ?: return
        launchGo({
            // An isBusiness of 1 sends 0, and any other value sends 1. The reply text is shown as
            // a toast.
            defUI.toastEvent.postValue(UserApi.setShopIsBusiness(if (info.isBusiness == 1) 0 else 1))
            // The reload runs in the same coroutine, so if it fails, the error branch below also
            // runs.
            GetShopInfoNetTask(this@MainMineViewModel).invoke(this)
        }, {
            // notifyChange re-emits the unchanged value, so the bound switch returns to the state
            // it showed before the tap.
            switchChecked.notifyChange()
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }

    /**
     * 检查更新
     */
    fun loadAppUpdataInfo() {
        launchGo(AppUpdataInfoTask(this), { defUI.errorDialog.postValue(it.errorMsg) })
    }

    /**
     * 退出登录
     */
    fun logout() {
        launchGo(LogoutTask(this), { defUI.errorDialog.postValue(it.errorMsg) })
    }
}
