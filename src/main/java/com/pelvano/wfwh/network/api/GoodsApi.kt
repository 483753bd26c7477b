package com.pelvano.wfwh.network.api

import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.bean.GoodsDetailsBean
import com.pelvano.wfwh.bean.GoodsProduct
import com.pelvano.wfwh.bean.GoodsSpecs

import fe.g0_2 as Observable

import rxhttp.p_2 as RxHttp
import rxhttp.toResponse

import com.alibaba.fastjson.a_2 as JSON

object GoodsApi {

    /**批量更新商品 */
    suspend fun batchUpdateGoods(goodIds: String, bachMethod: String, goodsIndexNoJson: String): String {
        return RxHttp.L0("/edcmanageapi/Goods_batchUpdateGoods")
            .R("goodIds", goodIds).R("bachMethod", bachMethod).R("goodsIndexNoJson", goodsIndexNoJson).toResponse<String>().c()
    }

    suspend fun batchUpdateGoodsCategorys(goodsCategoryIds: String, bachMethod: String, goodsCategoryIndexNoJson: String): String {
        return RxHttp.s0("/edcmanageapi/Goods_batchUpdateGoodsCategorys")
            .R("goodsCategoryIds", goodsCategoryIds).R("bachMethod", bachMethod).R("goodsCategoryIndexNoJson", goodsCategoryIndexNoJson).toResponse<String>().c()
    }

    /**获取各商品分区商品数量 */
    suspend fun findGoodsNum(goodsCategoryId: Long?, saleStatus: Int?): String {
        return RxHttp.s0("/edcmanageapi/Goods_findGoodsNum").t1("findGoodsNumById").apply {
            goodsCategoryId?.let { R("goodsCategoryId", it) }
            // Status values -2 and -1 are never sent, so either one, like null, requests counts
            // with no sale-status filter.
            if (!(saleStatus == -2 || saleStatus == -1)) {
                saleStatus?.let { R("saleStatus", it) }
            }
        }.toResponse<String>().c()
    }

    /**获取热门商品列表 */
    suspend fun findTopGoodsV2(pageNo: Int, row: Int, isAsc: Boolean, startDate: String? = null, endDate: String? = null): List<GoodsBean> {
        return RxHttp.s0("/edcmanageapi/Goods_findTopGoodsV2").R("pageNo", pageNo).R("row", row).apply {
            // Only ascending order is sent explicitly; with isAsc false no sortOrder goes out and
            // the order is left to the server.
            if (isAsc) {
                R("sortOrder", "asc")
            }
            // Each date bound is optional, and a null bound is simply not sent.
            startDate?.also { R("startDate", it) }
            endDate?.also { R("endDate", it) }
        }.toResponse<List<GoodsBean>>().c()
    }

    /**获取商品列表目录 */
    suspend fun getEdcShopGoodsCategorys(pageNo: Int, row: Int): List<GoodCategory> {
        return RxHttp.s0("/edcmanageapi/Shop_getEdcShopGoodsCategorys").R("pageNo", pageNo).R("row", row).toResponse<List<GoodCategory>>().c()
    }

    /**查询商品列表信息 */
    suspend fun getGoodsListPlus(pageNo: Int, row: Int?, goodsName: String?, saleStatus: Int?, goodsCategoryId: Long?): List<GoodsBean> {
        return RxHttp.s0("/edcmanageapi/Goods_findAllGoodsPlus").t1("goodsList").R("pageNo", pageNo).apply {
            // A null page size falls back to 20 rows.
            if (row == null) {
                R("row", 20)
            } else {
                R("row", row)
            }
            // A null or empty name adds no name filter.
            goodsName?.takeIf { it.isNotEmpty() }?.also { R("goodsName", it) }
            // Same rule as findGoodsNum: -2, -1 and null all leave saleStatus out, so those values
            // list goods of every status.
            if (!(saleStatus == -2 || saleStatus == -1)) {
                saleStatus?.let { R("saleStatus", it) }
            }
            // A null or zero category id sends no category filter.
            goodsCategoryId?.takeIf { it != 0L }?.also { R("goodsCategoryId", it) }
        }.toResponse<List<GoodsBean>>().c()
    }

    /**商品信息 */
    suspend fun goodsAllInfo(goodsId: Long): GoodsDetailsBean {
        return RxHttp.s0("/edcmanageapi/Goods_goodsAllInfo").R("goodsId", goodsId).toResponse<GoodsDetailsBean>().c()
    }

    /**添加或修改商品目录 */
    suspend fun updateEdcGoodsCategory(goodsCategory: GoodCategory): String {
        return RxHttp.s0("/edcmanageapi/Shop_updateEdcGoodsCategory").apply {
            R("categoryName", goodsCategory.categoryName)
            R("indexNo", goodsCategory.indexNo)
            // A zero id is left out, so one call covers both adding and editing a category; empty
            // image and number strings are left out too.
            if (goodsCategory.goodsCategoryId != 0L) {
                R("goodsCategoryId", goodsCategory.goodsCategoryId)
            }
            if (goodsCategory.categoryImage.isNotEmpty()) {
                R("categoryImage", goodsCategory.categoryImage)
            }
            if (goodsCategory.otherNumber.isNotEmpty()) {
                R("otherNumber", goodsCategory.otherNumber)
            }
        }.toResponse<String>().c()
    }

    /**删除商品目录 */
    suspend fun updateEdcGoodsCategoryDel(goodsCategoryId: Long): String {
        return RxHttp.s0("/edcmanageapi/Shop_updateEdcGoodsCategoryDel").R("goodsCategoryId", goodsCategoryId).toResponse<String>().c()
    }

    /**
     * Returns an Observable instead of suspending, and unlike updateGoodsSuspend it sends no unit
     * or deliverySettingId.
     */
    fun updateGoods(goodsBean: GoodsBean, goodsProduct: List<GoodsProduct>, specs: List<GoodsSpecs>): Observable<String> {
        return RxHttp.s0("/edcmanageapi/Goods_updateGoods")
            .R("goodsCategoryId", goodsBean.goodsCategoryId)
            .R("goodsName", goodsBean.goodsName)
            .R("indexNo", goodsBean.indexNo)
            .R("isRequired", 0)
            .apply {
                // A zero goodsId is left out, so the same endpoint serves new goods as well as
                // edits.
                if (goodsBean.goodsId != 0L) {
                    R("goodsId", goodsBean.goodsId)
                }
                if (!(goodsBean.goodsImage.isNullOrEmpty())) R("goodsImage", goodsBean.goodsImage)
                if (!(goodsBean.goodsDescription.isNullOrEmpty())) R("goodsDescription", goodsBean.goodsDescription)
                // Empty specs send no freeSpecs field, whereas products are always sent, as "[]"
                // when the list is empty.
                if (specs.isNotEmpty()) R("freeSpecs", JSON.toJSONString(specs))
                R("products", JSON.toJSONString(goodsProduct))
            }.c0(String::class.java)
    }

    /**删除商品 */
    suspend fun updateGoodsDel(goodsId: Long): String {
        return RxHttp.s0("/edcmanageapi/Goods_updateGoodsDel").R("goodsId", goodsId).toResponse<String>().c()
    }

    fun updateGoodsSaleStatus(goodsId: Long, saleStatus: Int): Observable<String> {
        return RxHttp.s0("/edcmanageapi/Goods_updateGoodsSaleStatus")
            .R("goodsId", goodsId).R("saleStatus", saleStatus)
            .c0(String::class.java)
    }

    /**保存商品（含单位与配送设置） */
    suspend fun updateGoodsSuspend(goodsBean: GoodsBean, goodsProduct: List<GoodsProduct>, specs: List<GoodsSpecs>): String {
        // Same endpoint and fields as updateGoods, plus unit and deliverySettingId, which are
        // always sent.
        return RxHttp.s0("/edcmanageapi/Goods_updateGoods")
            .R("goodsCategoryId", goodsBean.goodsCategoryId)
            .R("goodsName", goodsBean.goodsName)
            .R("unit", goodsBean.unit)
            .R("indexNo", goodsBean.indexNo)
            .R("isRequired", 0)
            .R("deliverySettingId", goodsBean.deliverySettingId)
            .apply {
                if (goodsBean.goodsId != 0L) {
                    R("goodsId", goodsBean.goodsId)
                }
                if (!(goodsBean.goodsImage.isNullOrEmpty())) R("goodsImage", goodsBean.goodsImage)
                if (!(goodsBean.goodsDescription.isNullOrEmpty())) R("goodsDescription", goodsBean.goodsDescription)
                if (specs.isNotEmpty()) R("freeSpecs", JSON.toJSONString(specs))
                R("products", JSON.toJSONString(goodsProduct))
            }.toResponse<String>().c()
    }
}
