/*
 * Loads an activity by id and publishes it, then loads its goods and marks the selected product.
 * It then builds a description from that product, or from the goods when there are no products,
 * stores the goods and shows the success page.
 */
package com.pelvano.wfwh.ui.marketmanager.viewmodel

import com.pelvano.wfwh.network.api.GoodsApi
import com.pelvano.wfwh.network.api.MarketApi
import com.zt.commonlib.ext.formatMoney

suspend fun GroupNewViewModel.getGoodsAllInfoAndActivity(activityId: Long) {
    var singleActivity = MarketApi.getSingleActivity(activityId)
    activityInfo.set(singleActivity)
    activityLiveData.postValue(singleActivity)
    var goodInfo = GoodsApi.goodsAllInfo(singleActivity.goodsId)
    // Product id 0 selects the first product; otherwise the product matching the activity's id is
    // selected.
    if (activityInfo.get()?.productId == 0L&&goodInfo.products.size>0){
        goodInfo.products[0].isSelect=true
    }else{
        goodInfo.products.forEach {
            if (it.productId==activityInfo.get()?.productId){
                it.isSelect=true
            }
        }
    }
    goodsDesc.set("")
    // When several products are selected, the last one's text wins.
    if (goodInfo.products.size>0){
        goodInfo.products.forEach {
            if (it.isSelect){
                goodsDesc.set("商品单位 ${goodInfo.good.unit},商品价格${formatMoney(it.retailPrice)},库存${it.stockCount}")
            }
        }
    }else{
        goodsDesc.set("商品单位 ${goodInfo.good.unit},商品价格${formatMoney(goodInfo.good.retailPrice)},库存${goodInfo.good.totalStockCount}")
    }
    goodInfo.good?.let { goods.set(it.apply { products = goodInfo.products }) }
    defUI.successPage.call()
}
