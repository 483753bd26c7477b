/*
 * Wraps the shop-table HTTP endpoints: service modes, areas, paged tables per area, creating,
 * editing and deleting a table, and reading or binding a table's ordering QR code. Each suspend
 * method builds an RxHttp form POST or GET, adds its parameters, parses the reply with an
 * anonymous ResponseParser subclass so the generic result type is kept at runtime, and awaits it.
 * The object holds no state, so the calls are independent and need no order. Batch creation
 * instead returns an Observable that does nothing until subscribed.
 */
package com.pelvano.wfwh.network.api

import com.pelvano.wfwh.bean.TableAreasBean
import com.pelvano.wfwh.bean.TableConfigBean
import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.network.ResponseParser
import io.reactivex.Observable
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * 开台API
 */
object TableApi {

    /**
     * 获取所有走菜模式的配置类。
     */
    suspend fun getShopTableConfigs(): List<TableConfigBean> {
        // Page 1 with a row limit of 9999 asks for the whole list in a single request rather than
        // paging.
        return RxHttp.postForm("/edcmanageapi/Shop_getShopTableConfigs")//走菜模式有哪些
            .add("pageNo", 1)
            .add("row", 9999)
            .toParser(object : ResponseParser<List<TableConfigBean>>() {}).await()
    }

    /**
     * 获取所有区域信息列表
     */
    suspend fun getShopAreasList(): List<TableAreasBean> {
        // Same single-page request as the config list, so all areas come back in one call.
        return RxHttp.postForm("/edcmanageapi/Shop_getShopAreas")
            .add("pageNo", 1)
            .add("row", 9999)
            .toParser(object : ResponseParser<List<TableAreasBean>>() {}).await()
    }

    /**
     * 获取服务区域内的所有信息列表
     */
    suspend fun getShopTables(shopAreaId: Long, pageNo: Int): List<TableInfoBean> {
        // The page size is fixed at 20, so a caller fetches further tables by raising pageNo.
        return RxHttp.postForm("/edcmanageapi/Shop_getShopTables_V3")
            .tag("Shop_getShopTables_v4")
            .add("shopAreaId", shopAreaId)
            .add("pageNo", pageNo)
            .add("row", 20)
            .toParser(object : ResponseParser<List<TableInfoBean>>() {}).await()
    }

    /**
     * 删除桌台
     */
    suspend fun delEdcShopTable(shoppingTableId: Long): String {
        return RxHttp.postForm("/edcmanageapi/Shop_delEdcShopTable")
            .add("shoppingTableId", shoppingTableId)
            .toParser(object : ResponseParser<String>() {}).await()
    }

    /**
     * 新加/编辑 桌台
     * shoppingTableId：桌台id，编辑时传
     * tableName：桌台名称
     * shoppingTableConfigId：桌台配置id
     * shopAreaId：区域id
     */
    suspend fun updateEdcShopTable(
        shoppingTableId: Long?,
        tableName: String,
        shoppingTableConfigId: Long,
        shopAreaId: Long
    ): String {
        // Unlike the POST calls, this one is a GET, so the fields travel as query parameters.
        return RxHttp.get("/edcmanageapi/Shop_updateEdcShopTable_v3")
            .apply {
                // A null id leaves the parameter out entirely, which per the KDoc means a new
                // table rather than an edit.
                shoppingTableId?.let { add("shoppingTableId", it) }
                add("tableName", tableName)
                add("shoppingTableConfigId", shoppingTableConfigId)
                add("shopAreaId", shopAreaId)
            }.toParser(object : ResponseParser<String>() {}).await()
    }

    /**
     * 获取桌台绑定的点餐码信息
     */
    suspend fun getTableQrCode(shoppingTableId: Long): WHDQrCodeBean {
        return RxHttp.postForm("/miniProgram/MiniAppProduce_whdcQrCode")
            .apply {
                add("mtype", 3)//门店类型 1：网红美食 2:网红美食点餐码 3:网红店铺点餐码
                add("shoppingTableId", shoppingTableId)
            }.toParser(object : ResponseParser<WHDQrCodeBean>() {}).await()
    }

    /**
     * 绑定点餐码
     */
    suspend fun bindTableQrCode(
        shoppingTableId: Long,
        fullQrCodeValue: String, moreQrParams: String
    ): String {
        // Also a GET, so both QR strings are sent in the query string.
        return RxHttp.get("/miniProgram/MiniAppProduce_bindWhdcQrCode")
            .apply {
                add("mtype", 3)//门店类型 1：网红美食 2:网红美食点餐码 3:网红店铺点餐码
                add("fullQrCodeValue", fullQrCodeValue)
                add("shoppingTableId", shoppingTableId)
                add("moreQrParams", moreQrParams)
            }.toParser(object : ResponseParser<String>() {}).await()
    }

    /**
     * 自动生成多张桌子
     */
    fun autoCreateEdcShopTable(tableCount: String): Observable<String> {
        // tableCount is passed through as a string unchecked, and asResponse yields a cold
        // Observable rather than awaiting.
        return RxHttp.postForm("/edcmanageapi/Shop_autoCreateEdcShopTable_v3")
            .add("tableCount", tableCount)
            .asResponse(String::class.java)
    }
}
