/*
 * Backs a table create-or-edit screen. It holds the chosen area, table configuration and QR style
 * as observable fields, keeps area and configuration lists loaded through TableApi, and exposes
 * the QR code info as LiveData. Each public action passes a suspending request to the inherited
 * launchGo, along with an error handler and a finishing callback. Most failures are posted to
 * defUI.errorDialog. The two single-list getters reuse lists that are already loaded, while
 * getAreaAndConfig fetches both lists in one run and appends them.
 */
package com.pelvano.wfwh.ui.table.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.TableAreasBean
import com.pelvano.wfwh.bean.TableConfigBean
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.network.api.TableApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

class TableNewOrEditViewModel : BaseViewModel() {

    val shopAreaBean = ObservableField<TableAreasBean?>() //默认选择区域
    val shopConfigBean = ObservableField<TableConfigBean?>() //默认选桌配置
    val tableQrCodeType = ObservableField(100) //默认二维码样式
    val shopAreaList: ObservableArrayList<TableAreasBean> by lazy(ShopAreaListFactory) //区域列表
    val shopTableConfigList: ObservableArrayList<TableConfigBean> by lazy(ShopTableConfigListFactory) //桌台配置列表

    val tableQrCode: MutableLiveData<WHDQrCodeBean> = MutableLiveData()
    val successEvent: SingleLiveEvent<String> by lazy(SuccessEventFactory)

    /**
     * 修改桌台
     */
    fun updataTable(shoppingTableId: Long, tableName: String, shoppingTableConfigId: Long, shopAreaId: Long) {
        // The view model itself is passed to the request helper here, unlike in addNewTable and
        // bindWHDCQrCode.
        launchGo({ updateTableRequest(shoppingTableId, tableName, shoppingTableConfigId, shopAreaId, this@TableNewOrEditViewModel) },
            { defUI.errorDialog.postValue(it.errorMsg) }, { updateTableDone() }, true)
    }

    /**
     * 添加桌台
     */
    fun addNewTable(tableName: String, shoppingTableConfigId: Long, shopAreaId: Long) {
        launchGo({ addNewTableRequest(tableName, shoppingTableConfigId, shopAreaId) },
            { defUI.errorDialog.postValue(it.errorMsg) }, { addNewTableDone() }, true)
    }

    /**
     * 绑定二维码
     */
    fun bindWHDCQrCode(shoppingTableId: Long, fullQrCodeValue: String, moreQrParams: String) {
        launchGo({ bindWHDCQrCodeRequest(shoppingTableId, fullQrCodeValue, moreQrParams) },
            { defUI.errorDialog.postValue(it.errorMsg) }, { bindWHDCQrCodeDone() }, true)
    }

    /**
     * Both lists are fetched one after the other inside a single launchGo block, so if the area
     * request fails, the configuration request and the callback are skipped. Unlike the
     * single-list getters, it does not check whether the lists already hold items before
     * appending.
     */
    fun getAreaAndConfig( callList: ((areaList: List<TableAreasBean>, tableCList: List<TableConfigBean>) -> Unit) ?= null){
        launchGo({
                   shopAreaList.addAll(TableApi.getShopAreasList())
                   shopTableConfigList.addAll(TableApi.getShopTableConfigs())
                   // The callback gets the held observable lists themselves, not separate copies.
                   callList?.let { it.invoke(shopAreaList,shopTableConfigList) }
                 },{
            // An error code of -1 is dropped silently here, whereas the single-list getters turn
            // it into a toast.
            if (it.errorCode != -1){
                defUI.errorDialog.postValue(it.errorMsg)
            }
        },{ getAreaAndConfigDone() },true)
    }

    /**
     * 获取可选区域列表
     */
    fun getShopAreasList(areasList: ((List<TableAreasBean>) -> Unit)?= null) {
        // A non-empty list counts as already loaded, so the callback gets the held list at once
        // and no request is made. An empty server result leaves the list empty, so the next call
        // fetches again.
        if (shopAreaList.size > 0) {
            areasList?.let { it.invoke(this.shopAreaList) }
            return
        }
        launchGo({ shopAreaList.addAll(TableApi.getShopAreasList())
            areasList?.let { it.invoke(shopAreaList) }},
            {
                // Error code -1 shows a toast saying no area is available, instead of the error
                // dialog.
                if (it.errorCode == -1) {
                    defUI.toastEvent.postValue("当前暂无可选区域")
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            }, { getShopAreasListDone() }, true)
    }

    /**
     * 可选桌台配置列表
     */
    fun getShopTableConfigs(tableCList: ((List<TableConfigBean>) -> Unit)?= null){
        if (shopTableConfigList.size > 0) {
            tableCList?.let { it.invoke(this.shopTableConfigList) }
            return
        }
        launchGo({
                     shopTableConfigList.addAll(TableApi.getShopTableConfigs())
                     tableCList?.let { it.invoke(shopTableConfigList)}},
            {
                // Same split as for areas: -1 gives a toast saying no type is available.
                if (it.errorCode == -1) {
                    defUI.toastEvent.postValue("当前暂无可选类型")
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            }, { getShopTableConfigsDone() }, true)
    }

    /**
     * 获取二维码信息
     */
    fun getTableCode(shoppingTableId: Long) {
        // This is the only launchGo call here that passes false as its last argument, and its
        // failure path shows no error dialog.
        launchGo({ getTableCodeRequest(shoppingTableId) }, {
            // 失败时发出空的二维码信息
            tableQrCode.postValue(WHDQrCodeBean())
        }, { getTableCodeDone() }, false)
    }

    /**
     * 修改二维码样式
     */
    fun modifyWHDCQrCode(shoppingTableId: Long, miniAppBindQrCodeType: Int) {
        // As in updataTable, the view model is handed to the request helper.
        launchGo({ modifyWHDCQrCodeRequest(shoppingTableId, miniAppBindQrCodeType, this@TableNewOrEditViewModel) },
            { defUI.errorDialog.postValue(it.errorMsg) }, { modifyWHDCQrCodeDone() }, true)
    }
}
