/*
 * Fetches one goods item's full info from GoodsApi and copies it into the given view model: the
 * goods bean, its category name, the matching delivery setting, free specs and products, then
 * signals the success page. Order matters because goodsBean is set first and the category and
 * delivery steps read it back, and deliveryList must already hold entries for a delivery match to
 * be found.
 */
package com.pelvano.wfwh.ui.goods.viewmodel

import com.pelvano.wfwh.bean.GoodsProduct
import com.pelvano.wfwh.network.api.GoodsApi

internal suspend fun getGoodsAllInfo(
    goodsId: Long,
    viewModel: GoodsAddOrEditViewModel
) {
    val bean = GoodsApi.goodsAllInfo(goodsId)
    if (bean.good != null) {
        viewModel.goodsBean.set(bean.good)
    }
    // 取分类名称
    if (bean.goodsCategory != null && bean.goodsCategory.categoryName.isNotEmpty()) {
        viewModel.goodsBean.get()?.goodsCategoryName = bean.goodsCategory.categoryName
    } else {
        // With no category name, the category id on the current bean is reset to 0.
        viewModel.goodsBean.get()?.goodsCategoryId = 0
    }
    // 取快递信息
    if (viewModel.deliveryList.size > 0) {
        // Every entry whose id equals deliverySettingId is set, so the last match wins.
        viewModel.deliveryList.forEach { data ->
            if (viewModel.goodsBean.get()?.deliverySettingId == data.id) {
                viewModel.deliverySetting.set(data)
            }
        }
    }
    // 处理规格
    if (bean.freeSpecs != null && bean.freeSpecs.isNotEmpty()) {
        viewModel.specsLiveData.postValue(bean.freeSpecs)
    }
    // 设置商品规格，没有时用商品本身的价格和库存生成一条
    if (bean.products != null && bean.products.isNotEmpty()) {
        viewModel.productsLiveData.postValue(bean.products)
    } else if (bean.good != null) {
        // When goods info is present, this fallback keeps products non-empty, using one entry built
        // from the goods' own price and stock.
        val list = mutableListOf<GoodsProduct>()
        val product = GoodsProduct()
        product.retailPrice = bean.good.retailPrice
        product.stockCount = bean.good.totalStockCount
        product.memberPrice = bean.good.memberPrice
        product.foodBoxPrice = bean.good.foodBoxPrice
        list.add(product)
        viewModel.productsLiveData.postValue(list)
    }
    // This runs even when bean.good is null and nothing was set.
    viewModel.defUI.successPage.call()
}
