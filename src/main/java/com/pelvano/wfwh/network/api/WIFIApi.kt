/*
 * Requests for shop WIFI, WIFI areas (sent as shoppingTable) and the links between areas and WIFI,
 * all as RxHttp form posts. The list, save and area-save requests are built by private helpers and
 * then finished in two ways. Suspend functions parse through an anonymous ResponseParser subclass
 * and await the result. The Ob variants instead return an Observable through asResponse. Optional
 * ids are added only when not null, which lets one endpoint both create and edit. WIFI lists use
 * 20 rows per page, while the relation list takes its row count from the caller.
 */
package com.pelvano.wfwh.network.api

import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.bean.WifiInfoByPageBean
import com.pelvano.wfwh.network.ResponseParser
import io.reactivex.Observable
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * 门店WIFI、WIFI区域及区域与WIFI的关联
 */
object WIFIApi {

    private fun wifiListByPage(shopStoreId: Long?, shoppingTableId: Long?, pageNo: Int, row: Int): RxHttp {
        // Null ids are left out: no shopStoreId means the signed-in shop, no table means every WIFI.
        return RxHttp.postForm("/edcmanageapi/Wifi_getWifiListByPage")
            .apply {
                shopStoreId?.let { add("shopStoreId", it) }
                shoppingTableId?.let { add("shoppingTableId", it) }
                add("pageNo", pageNo)
                add("row", row)
            }
    }

    /**
     * 分页获取WIFI列表，tableId 不为空时只取该区域的WIFI
     */
    suspend fun getWifiListByPage(shopStoreId: Long, tableId: Long?, page: Int): WifiInfoByPageBean {
        // The suspend variant always sends shopStoreId. Only the Ob variant can leave it out. The
        // anonymous subclass keeps the type argument in its class signature, where the parser can
        // read it.
        return wifiListByPage(shopStoreId, tableId, page, 20)
            .toParser(object : ResponseParser<WifiInfoByPageBean>() {}).await()
    }

    /**
     * This never filters by area, because the table id is always passed as null.
     */
    fun getWifiListByPageOb(shopStoreId: Long?, page: Int): Observable<WifiInfoByPageBean> {
        return wifiListByPage(shopStoreId, null, page, 20).asResponse(WifiInfoByPageBean::class.java)
    }

    private fun addAndUpdate(wifiListId: Long?, shopStoreId: Long, wifiName: String, password: String): RxHttp {
        // wifiListId is sent only when editing; without it a new WIFI is added.
        return RxHttp.postForm("/edcmanageapi/Wifi_addAndUpdateWifi")
            .apply {
                wifiListId?.let { add("wifiListId", it) }
                add("shopStoreId", shopStoreId)
                add("wifiName", wifiName)
                add("password", password)
            }
    }

    /**
     * 新增/编辑WIFI，wifiListId 编辑时传
     */
    suspend fun addAndUpdateWifi(wifiListId: Long?, shopStoreId: Long, wifiName: String, password: String): String {
        // Passing a null wifiListId adds a new WIFI, and a non-null one edits that entry.
        return addAndUpdate(wifiListId, shopStoreId, wifiName, password)
            .toParser(object : ResponseParser<String>() {}).await()
    }

    fun addAndUpdateWifiOb(wifiListId: Long?, shopStoreId: Long, wifiName: String, password: String): Observable<String> {
        return addAndUpdate(wifiListId, shopStoreId, wifiName, password).asResponse(String::class.java)
    }

    /**
     * 删除WIFI
     */
    suspend fun deleteWifiList(wifiListId: Long, shopStoreId: Long): String {
        // Both ids are required here, unlike the save call, where wifiListId is optional.
        return RxHttp.postForm("/edcmanageapi/Wifi_deleteWifiList")
            .add("wifiListId", wifiListId)
            .add("shopStoreId", shopStoreId)
            .toParser(object : ResponseParser<String>() {}).await()
    }

    private fun saveTable(tableId: Long?, shopStoreId: Long, tableName: String): RxHttp {
        // shoppingTableId is sent only when renaming; without it a new area is created.
        return RxHttp.postForm("/edcmanageapi/Wifi_createTable")
            .apply {
                tableId?.let { add("shoppingTableId", it) }
                add("shopStoreId", shopStoreId)
                add("tableName", tableName)
            }
    }

    /**
     * 新建WIFI区域（tableId 为空）或修改区域名称，返回该区域
     */
    fun createTableOb(tableId: Long?, shopStoreId: Long, tableName: String): Observable<TableInfoBean> {
        // A null tableId creates an area. The reply's data is the saved area.
        return saveTable(tableId, shopStoreId, tableName).asResponse(TableInfoBean::class.java)
    }

    /**
     * The parameter order differs from createTableOb: shopStoreId comes first. Because tableId is
     * non-null, shoppingTableId is always sent, so this call renames an existing area.
     */
    suspend fun createTable(shopStoreId: Long, tableId: Long, tableName: String): TableInfoBean {
        return saveTable(tableId, shopStoreId, tableName)
            .toParser(object : ResponseParser<TableInfoBean>() {}).await()
    }

    /**
     * 分页获取区域关联的WIFI
     */
    suspend fun getWifiRelationListByPage(shopStoreId: Long, tableId: Long, page: Int, rows: Int): WifiInfoByPageBean {
        // Unlike the WIFI list, both the area and the row count are required here, and the page
        // size comes from rows.
        return RxHttp.postForm("/edcmanageapi/Wifi_getWifiRelationListByPage")
            .add("shopStoreId", shopStoreId)
            .add("shoppingTableId", tableId)
            .add("pageNo", page)
            .add("row", rows)
            .toParser(object : ResponseParser<WifiInfoByPageBean>() {}).await()
    }

    /**
     * 解除区域与WIFI的关联
     */
    suspend fun deleteRelationWifiList(tableId: Long, wifiId: Long, shopStoreId: Long): String {
        // Sends the area and WIFI ids that identify one link, along with the shop.
        return RxHttp.postForm("/edcmanageapi/Wifi_deleteRelationWifiList")
            .add("shoppingTableId", tableId)
            .add("wifiListId", wifiId)
            .add("shopStoreId", shopStoreId)
            .toParser(object : ResponseParser<String>() {}).await()
    }

    /**
     * 区域关联WIFI，wifiIds 以逗号分隔
     */
    suspend fun addTableWifiList(wifiIds: String, shopStoreId: Long, tableId: Long): String {
        // wifiIds is sent unchanged as one field. For example, "3,7,9" links three WIFI entries to
        // the area in a single call.
        return RxHttp.postForm("/edcmanageapi/Wifi_addTableWifiList")
            .add("wifiListIds", wifiIds)
            .add("shopStoreId", shopStoreId)
            .add("shoppingTableId", tableId)
            .toParser(object : ResponseParser<String>() {}).await()
    }
}
