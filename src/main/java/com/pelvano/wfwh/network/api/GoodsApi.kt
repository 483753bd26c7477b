/*
 * GoodsApi sends the management requests for goods and goods categories through RxHttp and hands
 * back the parsed response body. Most calls are suspend functions that await toResponse.
 * updateGoods and updateGoodsSaleStatus instead return an RxJava Observable, which the caller must
 * subscribe to. Optional filters go into the request only when they carry a value, and lists of
 * products and specs travel as fastjson text. The map-based getGoodsListPlus and getGoodsListSort
 * overloads both route through the parameter-based getGoodsListPlus.
 */
package com.pelvano.wfwh.network.api

import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.bean.GoodsDetailsBean
import com.pelvano.wfwh.bean.GoodsProduct
import com.pelvano.wfwh.bean.GoodsSpecs

import io.reactivex.Observable

import rxhttp.RxHttp
import rxhttp.toResponse

import com.alibaba.fastjson.JSON

/**
 * Holds no state: every call builds a fresh request from its arguments alone, so calls do not
 * depend on one another's order.
 */
object GoodsApi {

    /**批量更新商品 */
    suspend fun batchUpdateGoods(goodIds: String, bachMethod: String, goodsIndexNoJson: String): String {
        // Unlike the other calls this one uses GET, so the three values travel in the query string
        // rather than as form fields.
        return RxHttp.get("/edcmanageapi/Goods_batchUpdateGoods")
            .add("goodIds", goodIds).add("bachMethod", bachMethod).add("goodsIndexNoJson", goodsIndexNoJson).toResponse<String>().await()
    }

    /**
     * The ids and the index JSON are passed through untouched; the server's reply comes back as a
     * raw String.
     */
    suspend fun batchUpdateGoodsCategorys(goodsCategoryIds: String, bachMethod: String, goodsCategoryIndexNoJson: String): String {
        return RxHttp.postForm("/edcmanageapi/Goods_batchUpdateGoodsCategorys")
            .add("goodsCategoryIds", goodsCategoryIds).add("bachMethod", bachMethod).add("goodsCategoryIndexNoJson", goodsCategoryIndexNoJson).toResponse<String>().await()
    }

    /**获取各商品分区商品数量 */
    suspend fun findGoodsNum(goodsCategoryId: Long?, saleStatus: Int?): String {
        // Labels the request with a fixed tag name; a null goodsCategoryId is simply left out.
        return RxHttp.postForm("/edcmanageapi/Goods_findGoodsNum").tag("findGoodsNumById").apply {
            goodsCategoryId?.let { add("goodsCategoryId", it) }
            // Status values -2 and -1 send no saleStatus at all, and neither does null. For
            // example, saleStatus = 1 adds saleStatus=1, while -1 leaves the count unfiltered by
            // status.
            if (!(saleStatus == -2 || saleStatus == -1)) {
                saleStatus?.let { add("saleStatus", it) }
            }
        }.toResponse<String>().await()
    }

    /**获取热门商品列表 */
    suspend fun findTopGoodsV2(pageNo: Int, row: Int, isAsc: Boolean, startDate: String? = null, endDate: String? = null): List<GoodsBean> {
        // pageNo and row are always sent.
        return RxHttp.postForm("/edcmanageapi/Goods_findTopGoodsV2").add("pageNo", pageNo).add("row", row).apply {
            // Only ascending order is requested explicitly; with isAsc false no sortOrder field is
            // added and the server's own ordering applies.
            if (isAsc) {
                add("sortOrder", "asc")
            }
            // A null date bound is omitted, so either end of the range can be left open.
            startDate?.also { add("startDate", it) }
            endDate?.also { add("endDate", it) }
        }.toResponse<List<GoodsBean>>().await()
    }

    /**获取商品列表目录 */
    suspend fun getEdcShopGoodsCategorys(pageNo: Int, row: Int): List<GoodCategory> {
        return RxHttp.postForm("/edcmanageapi/Shop_getEdcShopGoodsCategorys").add("pageNo", pageNo).add("row", row).toResponse<List<GoodCategory>>().await()
    }

    /**查询商品列表信息 */
    suspend fun getGoodsListPlus(pageNo: Int, row: Int?, goodsName: String?, saleStatus: Int?, goodsCategoryId: Long?): List<GoodsBean> {
        // A null row falls back to a page size of 20.
        return RxHttp.postForm("/edcmanageapi/Goods_findAllGoodsPlus").tag("goodsList").add("pageNo", pageNo).apply {
            if (row == null) {
                add("row", 20)
            } else {
                add("row", row)
            }
            // An empty name is dropped just like null, so "" never reaches the server as a filter.
            goodsName?.takeIf { it.isNotEmpty() }?.also { add("goodsName", it) }
            if (!(saleStatus == -2 || saleStatus == -1)) {
                saleStatus?.let { add("saleStatus", it) }
            }
            // Category id 0 counts as "no category", so goodsCategoryId = 0L lists goods from all
            // categories.
            goodsCategoryId?.takeIf { it != 0L }?.also { add("goodsCategoryId", it) }
        }.toResponse<List<GoodsBean>>().await()
    }

    /**查询商品列表信息：筛选条件 categoryId（分类）、state（销售状态） */
    suspend fun getGoodsListPlus(filter: Map<String, Any?>, pageNo: Int, row: Int): List<GoodsBean> {
        // The casts need "state" to be an Int and "categoryId" to be a Long, or absent or null. An
        // Int stored under "categoryId" throws ClassCastException. No name filter is ever applied
        // here.
        return getGoodsListPlus(pageNo, row, null, filter["state"] as Int?, filter["categoryId"] as Long?)
    }

    /**查询分类下的商品（排序用，不分销售状态）：筛选条件 categoryId */
    suspend fun getGoodsListSort(filter: Map<String, Any?>, pageNo: Int, row: Int): List<GoodsBean> {
        // Passing a null status returns goods of every sale status in the category, which is what
        // the sorting screen needs.
        return getGoodsListPlus(pageNo, row, null, null, filter["categoryId"] as Long?)
    }

    /**批量修改商品（如 batchSortType + goodsSortList 保存排序）；规格与产品不为空时一并提交 */
    suspend fun updGoods(params: Map<String, Any>, goodsProduct: List<GoodsProduct>?, specs: List<GoodsSpecs>?): String {
        // Each params entry becomes one form field; strings, numbers and booleans keep their
        // value, and anything else is serialized to JSON.
        return RxHttp.postForm("/edcmanageapi/Goods_updGoods").apply {
            // Lists and beans travel as JSON text; plain values as they are.
            params.forEach { (key, value) ->
                add(key, if (value is String || value is Number || value is Boolean) value else JSON.toJSONString(value))
            }
            // Products and specs are added only when the list is non-null; an empty list is still
            // sent, as the JSON text "[]".
            goodsProduct?.let { add("products", JSON.toJSONString(it)) }
            specs?.let { add("freeSpecs", JSON.toJSONString(it)) }
        }.toResponse<String>().await()
    }

    /**商品信息 */
    suspend fun goodsAllInfo(goodsId: Long): GoodsDetailsBean {
        return RxHttp.postForm("/edcmanageapi/Goods_goodsAllInfo").add("goodsId", goodsId).toResponse<GoodsDetailsBean>().await()
    }

    /**添加或修改商品目录 */
    suspend fun updateEdcGoodsCategory(goodsCategory: GoodCategory): String {
        // categoryName and indexNo are always sent.
        return RxHttp.postForm("/edcmanageapi/Shop_updateEdcGoodsCategory").apply {
            add("categoryName", goodsCategory.categoryName)
            add("indexNo", goodsCategory.indexNo)
            // An id of 0 is left out, so the request carries no goodsCategoryId; this is the add
            // case of add-or-update.
            if (goodsCategory.goodsCategoryId != 0L) {
                add("goodsCategoryId", goodsCategory.goodsCategoryId)
            }
            // A blank image or otherNumber is not sent at all.
            if (goodsCategory.categoryImage.isNotEmpty()) {
                add("categoryImage", goodsCategory.categoryImage)
            }
            if (goodsCategory.otherNumber.isNotEmpty()) {
                add("otherNumber", goodsCategory.otherNumber)
            }
        }.toResponse<String>().await()
    }

    /**删除商品目录 */
    suspend fun updateEdcGoodsCategoryDel(goodsCategoryId: Long): String {
        return RxHttp.postForm("/edcmanageapi/Shop_updateEdcGoodsCategoryDel").add("goodsCategoryId", goodsCategoryId).toResponse<String>().await()
    }

    /**
     * Returns an Observable rather than suspending. Compared with updateGoodsSuspend it sends no
     * unit and no deliverySettingId, and isRequired is fixed at 0.
     */
    fun updateGoods(goodsBean: GoodsBean, goodsProduct: List<GoodsProduct>, specs: List<GoodsSpecs>): Observable<String> {
        return RxHttp.postForm("/edcmanageapi/Goods_updateGoods")
            .add("goodsCategoryId", goodsBean.goodsCategoryId)
            .add("goodsName", goodsBean.goodsName)
            .add("indexNo", goodsBean.indexNo)
            .add("isRequired", 0)
            .apply {
                // A goodsId of 0 is omitted, the same way as for categories.
                if (goodsBean.goodsId != 0L) {
                    add("goodsId", goodsBean.goodsId)
                }
                if (!(goodsBean.goodsImage.isNullOrEmpty())) add("goodsImage", goodsBean.goodsImage)
                if (!(goodsBean.goodsDescription.isNullOrEmpty())) add("goodsDescription", goodsBean.goodsDescription)
                // Specs are sent only when the list is non-empty, whereas products are always
                // sent, even as "[]".
                if (specs.isNotEmpty()) add("freeSpecs", JSON.toJSONString(specs))
                add("products", JSON.toJSONString(goodsProduct))
            }.asResponse(String::class.java)
    }

    /**删除商品 */
    suspend fun updateGoodsDel(goodsId: Long): String {
        return RxHttp.postForm("/edcmanageapi/Goods_updateGoodsDel").add("goodsId", goodsId).toResponse<String>().await()
    }

    /**
     * Observable-based; the status value is passed through without the -1/-2 filtering used by the
     * list queries.
     */
    fun updateGoodsSaleStatus(goodsId: Long, saleStatus: Int): Observable<String> {
        return RxHttp.postForm("/edcmanageapi/Goods_updateGoodsSaleStatus")
            .add("goodsId", goodsId).add("saleStatus", saleStatus)
            .asResponse(String::class.java)
    }

    /**保存商品（含单位与配送设置） */
    suspend fun updateGoodsSuspend(goodsBean: GoodsBean, goodsProduct: List<GoodsProduct>, specs: List<GoodsSpecs>): String {
        // Posts to the same endpoint as updateGoods but also carries unit and deliverySettingId.
        return RxHttp.postForm("/edcmanageapi/Goods_updateGoods")
            .add("goodsCategoryId", goodsBean.goodsCategoryId)
            .add("goodsName", goodsBean.goodsName)
            .add("unit", goodsBean.unit)
            .add("indexNo", goodsBean.indexNo)
            .add("isRequired", 0)
            .add("deliverySettingId", goodsBean.deliverySettingId)
            .apply {
                // Same rules as updateGoods: a goodsId of 0 is omitted, and null or empty image
                // and description are skipped.
                if (goodsBean.goodsId != 0L) {
                    add("goodsId", goodsBean.goodsId)
                }
                if (!(goodsBean.goodsImage.isNullOrEmpty())) add("goodsImage", goodsBean.goodsImage)
                if (!(goodsBean.goodsDescription.isNullOrEmpty())) add("goodsDescription", goodsBean.goodsDescription)
                // Specs are sent only if present, while products always go as JSON.
                if (specs.isNotEmpty()) add("freeSpecs", JSON.toJSONString(specs))
                add("products", JSON.toJSONString(goodsProduct))
            }.toResponse<String>().await()
    }
}
