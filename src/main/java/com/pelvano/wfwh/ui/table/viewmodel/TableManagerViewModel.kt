/*
 * Holds the table-management screen's data. Area and table lists are fetched through TableApi
 * inside launchGo and posted to LiveData that the screen observes. Deletions report their outcome
 * once through delTableEvent. In the error lambdas, errorCode -1 is treated as an empty result
 * rather than a failure, and page states and dialogs are driven through defUI.
 */
package com.pelvano.wfwh.ui.table.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.TableAreasBean
import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.network.api.TableApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent
import java.io.IOException
import rxhttp.RxHttpPlugins
import java.net.SocketException

//桌台管理
class TableManagerViewModel : BaseViewModel() {
    //桌台区域列表
    val shopAreas = MutableLiveData<List<TableAreasBean>>()

    //桌台列表数据
    val shopTables = MutableLiveData<List<TableInfoBean>>()

    //删除桌台
    val delTableEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Deletes the tables one request at a time, in list order. A request that throws stops the
     * loop and posts false, so tables earlier in the list may already be gone.
     */
    fun delEdcShopTable(tableInfoList: List<TableInfoBean>) {
        launchGo({
            for (item in tableInfoList) {
                TableApi.delEdcShopTable(item.shoppingTableId.toLong())
            }
            delTableEvent.postValue(true)
        }, {
            delTableEvent.postValue(false)
        }, {
        }, true)
    }

    fun loadShopAreasList() {
        launchGo({
            val shopAreasList = TableApi.getShopAreasList()
            // Null and empty responses both count as empty, and an empty list is posted instead of
            // null.
            if (shopAreasList.isNullOrEmpty()) {
                defUI.emptyPage.call()
                shopAreas.postValue(mutableListOf())
            } else {
                defUI.successPage.call()
                shopAreas.postValue(shopAreasList)
            }
        }, {
            // errorCode -1 shows the empty page, like an empty response does. Any other error
            // shows both a dialog and the error page.
            if (it.errorCode == -1) {
                shopAreas.postValue(mutableListOf())
                defUI.emptyPage.call()
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
                defUI.errorPage.call()
            }
        }, {
        }, false)
    }

    //获取桌台列表
    fun loadShopTables(shopAreaId: Long, pageNo: Int) {
        // Cancels requests with this tag before starting a new load, so a slower earlier page is
        // less likely to overwrite the newer list.
        RxHttpPlugins.cancelAll("Shop_getShopTables_v4")
        launchGo({
            shopTables.postValue(
                TableApi.getShopTables(shopAreaId, pageNo)
            )
        }, error = {
            if (it.errorCode == -1) {
                // errorCode -1 clears the list. Network errors post nothing, so the previous list
                // stays on screen.
                shopTables.postValue(mutableListOf())
            } else if (
                it.throwable is IOException
                || it.throwable is SocketException
            ) {
                //网络异常时不弹出错误提示
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
            }

        }, complete = {
            defUI.dismissRefreshLoading.call()
        }, isShowDialog = false)
    }
}
