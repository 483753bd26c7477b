/*
 * Holds screen state for managing a shop's tables and the Wi-Fi entries and QR codes tied to them,
 * calling TableApi, WIFIApi and UserApi inside BaseViewModel's launchGo. The three loaders replace
 * a whole list in MutableLiveData, turning an errorCode of -1 into an empty list so observers see
 * a cleared list rather than a toast. Mutations signal a SingleLiveEvent only after their API call
 * returns, because a throw jumps to the error lambda first. Methods share no state beyond these
 * holders, and postValue lets values be set off the main thread.
 */
package com.pelvano.wfwh.ui.wifimanager.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.bean.WifiInfoBean
import com.pelvano.wfwh.network.api.TableApi
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.network.api.WIFIApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent
import java.io.IOException
import java.net.SocketException

/**
 * Results of one-off actions go to single-delivery events, and server failures go to
 * defUI.toastEvent as messages.

 */
class WifiAreaManagerViewManager : BaseViewModel() {

    /**
     * Replaced whole on each load; an errorCode of -1 clears it, while other failures leave the
     * last list in place.
     */
    val shopTableList = MutableLiveData<List<TableInfoBean>>()

    /**
     * editTableInfo fires this with call(), so observers receive null rather than a message.
     */
    val editResult by lazy { SingleLiveEvent<String?>() }
    val bindResult by lazy { SingleLiveEvent<String>() }
    val deleteTableResult by lazy { SingleLiveEvent<String>() }
    val deleteRelationResult by lazy { SingleLiveEvent<String>() }

    /**
     * Never receives null: a null or empty server list is posted as an empty list.
     */
    val relationWifiList = MutableLiveData<List<WifiInfoBean>>()
    val wifiCodeList = MutableLiveData<List<WHDQrCodeBean>>()


    fun deleteRelationWifiList(tableId: Long, wifiId: Long, shopId: Long) {
        launchGo({
            WIFIApi.deleteRelationWifiList(tableId, wifiId, shopId)
            deleteRelationResult.postValue("删除成功")
        }, {
            defUI.toastEvent.postValue(it.errorMsg)
        }, {}, true)
    }

    fun editTableInfo(tableId: Long, shopId: Long, shoppingTableName: String) {
        launchGo({
            WIFIApi.createTable(shopId, tableId, shoppingTableName)
            editResult.call()
        }, {
            defUI.toastEvent.postValue(it.errorMsg)
        }, {}, true)
    }

    fun loadShopTables(shopId: Int) {
        launchGo({
            val tableList = TableApi.getShopTables(0,shopId)
            shopTableList.postValue(tableList)
        }, {
            // code -1 means no tables: show an empty list
            if (it.errorCode == -1) {
                shopTableList.postValue(arrayListOf())
            } else {
                // network failures are not reported
                if (it.throwable !is SocketException && it.throwable !is IOException) {
                    defUI.toastEvent.postValue(it.errorMsg)
                }
            }
        }, {
            // This is the only method here that dismisses the dialog in launchGo's third lambda;
            // the others pass an empty one.
            defUI.dismissDialog.call()
        }, false)
    }

    fun loadWifiCodeList(shopId: Long) {
        launchGo({
            val response = UserApi.getWhdcQrCodeList(9, shopId, 1, 99999);
            wifiCodeList.postValue(response)
        }, {
            if (it.errorCode == -1) {
                wifiCodeList.postValue(arrayListOf())
            } else {
                defUI.toastEvent.postValue(it.errorMsg)
            }
        }, {

        }, false)
    }

    fun loadRelationWifiListByPage(shopId: Long, tableId: Long) {
        launchGo({
            val response =
                WIFIApi.getWifiRelationListByPage(shopId, tableId, 1, 99999)
            // isNullOrEmpty covers a missing list as well as an empty one.
            if (response.list.isNullOrEmpty()) {
                relationWifiList.postValue(arrayListOf())
            } else {
                relationWifiList.postValue(response.list)
            }

        }, {
            if (it.errorCode == -1) {
                relationWifiList.postValue(arrayListOf())
            } else {
                defUI.toastEvent.postValue(it.errorMsg)
            }
        }, {

        }, true)
    }

    fun addTableWifiList(tableId: Long, shopId: Long, wifiList: List<WifiInfoBean>) {
        launchGo({
            // Collects ids in list order, so beans with ids 3 and 7 are joined below into "3,7".
            val wifiIds = mutableListOf<Long>()
            wifiList.forEach {
                wifiIds.add(it.id)
            }

            // comma-separated wifi ids
            val ids = if (wifiIds.isEmpty()) "" else wifiIds.joinToString(",");

            // An empty selection still sends the request with an empty ids string, and bindResult
            // still fires if it succeeds.
            WIFIApi.addTableWifiList(ids, shopId, tableId);
            bindResult.postValue("绑定成功")
        }, {
            defUI.toastEvent.postValue(it.errorMsg)
        }, {}, true)
    }

    fun bindWHDCQrCode(fullQrCodeValue: String, moreQrParams: String, shopId: Long) {
        launchGo({
            // Shares bindResult with addTableWifiList, so an observer cannot tell which bind
            // finished.
            UserApi.bindWHDCQrCode(9, fullQrCodeValue, moreQrParams, shopId)
            bindResult.postValue("绑定成功")
        }, {
            defUI.toastEvent.postValue(it.errorMsg)
        }, {}, true)
    }

    fun delEdcShopTable(tableInfo: TableInfoBean) {
        launchGo({
            // The table's shoppingTableId is converted with toLong() before the call, and the
            // result is posted only if the request does not throw.
            TableApi.delEdcShopTable(tableInfo.shoppingTableId.toLong())
            deleteTableResult.postValue("删除成功")
        }, {
            defUI.toastEvent.postValue(it.errorMsg)
        }, {}, true)
    }
}
