/*
 * Loads, adds or edits, and deletes a shop's Wi‑Fi entries through WIFIApi inside launchGo. Page
 * state is reported through defUI's shared events. The fetched list is published through wifiList.
 * One-shot outcomes go through addWifiDoneEvent and deleteEvent, which are created on first
 * access.
 */
package com.pelvano.wfwh.ui.wifimanager.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.WifiInfoBean
import com.pelvano.wfwh.network.api.WIFIApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

class WifiManagerViewModel : BaseViewModel() {

    private val wifiList = MutableLiveData<List<WifiInfoBean>>()

    fun getWifiList(): MutableLiveData<List<WifiInfoBean>> {
        return wifiList
    }

    /**
     * Set to the deleted entry's id after a successful delete, or to 0 after a failed one.
     */
    val deleteEvent: SingleLiveEvent<Long> by lazy(initializer = LongEventInitializer())

    /**
     * 获取wifi列表
     *
     */
    fun loadWifiList(shopStoreId: Long, page: Int) {
        launchGo(
            block = {
                val wifiListBean = WIFIApi.getWifiListByPage(shopStoreId, null, page)
                if (wifiListBean.list.isNullOrEmpty()) {
                    // A null or empty list shows the empty page and publishes an empty list rather
                    // than null.
                    defUI.emptyPage.call()
                    wifiList.value = arrayListOf()
                } else {
                    defUI.successPage.call()
                    wifiList.value = wifiListBean.list
                }
            },
            error = {
                if (it.errorCode == -1) {
                    // Error code -1 is handled like an empty result, not as an error page.
                    wifiList.value = arrayListOf()
                    defUI.emptyPage.call()
                } else {
                    defUI.errorDialog.value = it.errorMsg
                    defUI.errorPage.call()
                }
            },
            complete = { defUI.dismissDialog.call() },
            isShowDialog = false
        )
    }

    /**
     * 添加或编辑wifi
     */
    fun addAndUpdateWifi(wifiListId: Long?, shopStoreId: Long, wifiName: String, password: String) {
        // Only success fires addWifiDoneEvent; a failure just shows errorMsg as a toast, with the
        // loading dialog shown meanwhile.
        launchGo(
            block = {
                WIFIApi.addAndUpdateWifi(wifiListId, shopStoreId, wifiName, password)
                addWifiDoneEvent.call()

            },
            error = {
                defUI.toastEvent.value = it.errorMsg

            },
            complete = { },
            isShowDialog = true
        )

    }

    val addWifiDoneEvent: SingleLiveEvent<Void?> by lazy(initializer = VoidEventInitializer())

    fun deleteWifiList(wifiListId: Long, shopStoreId: Long) {
        launchGo(
            block = {
                WIFIApi.deleteWifiList(
wifiListId, shopStoreId)
                deleteEvent.value = wifiListId

            },
            error = {
                deleteEvent.value = 0
            },
            complete = { },
            isShowDialog = true
        )
    }

}
