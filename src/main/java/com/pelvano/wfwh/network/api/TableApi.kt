package com.pelvano.wfwh.network.api

import com.pelvano.wfwh.bean.TableAreasBean
import com.pelvano.wfwh.bean.TableConfigBean
import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.network.ResponseParser
import fe.g0_2
import rxhttp.Z
import rxhttp.p_2

/**
 * 开台API
 */
object TableApi {

    /**
     * 获取所有走菜模式的配置类。
     */
    suspend fun getShopTableConfigs(): List<TableConfigBean> {
        // Only page 1 is requested with row 9999, so the whole list comes back in one call;
        // entries beyond the 9999th would be left out.
        return p_2.s0("/edcmanageapi/Shop_getShopTableConfigs")//走菜模式有哪些
            .R("pageNo", 1)
            .R("row", 9999)
            .Z(object : ResponseParser<List<TableConfigBean>>() {}).c()
    }

    /**
     * 获取所有区域信息列表
     */
    suspend fun getShopAreasList(): List<TableAreasBean> {
        // Same single-page, 9999-row request as the table configs.
        return p_2.s0("/edcmanageapi/Shop_getShopAreas")
            .R("pageNo", 1)
            .R("row", 9999)
            .Z(object : ResponseParser<List<TableAreasBean>>() {}).c()
    }

    /**
     * 获取服务区域内的所有信息列表
     */
    suspend fun getShopTables(shopAreaId: Long, pageNo: Int): List<TableInfoBean> {
        // Page size is fixed at 20, so callers step through an area with many tables by raising
        // pageNo.
        return p_2.s0("/edcmanageapi/Shop_getShopTables_V3")
            .t1("Shop_getShopTables_v4")
            .R("shopAreaId", shopAreaId)
            .R("pageNo", pageNo)
            .R("row", 20)
            .Z(object : ResponseParser<List<TableInfoBean>>() {}).c()
    }

    /**
     * 删除桌台
     */
    suspend fun delEdcShopTable(shoppingTableId: Long): String {
        return p_2.s0("/edcmanageapi/Shop_delEdcShopTable")
            .R("shoppingTableId", shoppingTableId)
            .Z(object : ResponseParser<String>() {}).c()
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
        return p_2.L0("/edcmanageapi/Shop_updateEdcShopTable_v3")
            .apply {
                // shoppingTableId is sent only when non-null: null adds a new table, while a value
                // edits that table.
                shoppingTableId?.let { R("shoppingTableId", it) }
                R("tableName", tableName)
                R("shoppingTableConfigId", shoppingTableConfigId)
                R("shopAreaId", shopAreaId)
            }.Z(object : ResponseParser<String>() {}).c()
    }

    /**
     * 获取桌台绑定的点餐码信息
     */
    suspend fun getTableQrCode(shoppingTableId: Long): WHDQrCodeBean {
        return p_2.s0("/miniProgram/MiniAppProduce_whdcQrCode")
            .apply {
                R("mtype", 3)//门店类型 1：网红美食 2:网红美食点餐码 3:网红店铺点餐码
                R("shoppingTableId", shoppingTableId)
            }.Z(object : ResponseParser<WHDQrCodeBean>() {}).c()
    }

    /**
     * 绑定点餐码
     */
    suspend fun bindTableQrCode(
        shoppingTableId: Long,
        fullQrCodeValue: String, moreQrParams: String
    ): String {
        return p_2.L0("/miniProgram/MiniAppProduce_bindWhdcQrCode")
            .apply {
                // mtype must stay 3 here, matching the value getTableQrCode sends when reading the
                // table's code.
                R("mtype", 3)//门店类型 1：网红美食 2:网红美食点餐码 3:网红店铺点餐码
                R("fullQrCodeValue", fullQrCodeValue)
                R("shoppingTableId", shoppingTableId)
                R("moreQrParams", moreQrParams)
            }.Z(object : ResponseParser<String>() {}).c()
    }

    /**
     * 自动生成多张桌子
     */
    fun autoCreateEdcShopTable(tableCount: String): g0_2<String> {
        // tableCount is sent as given, with no parsing, so any number check must happen before
        // this call.
        return p_2.s0("/edcmanageapi/Shop_autoCreateEdcShopTable_v3")
            .R("tableCount", tableCount)
            .c0(String::class.java)
    }
}
