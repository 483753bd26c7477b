/*
 * Asks GoodsApi to delete the goods, and fires deleteSuccess only after that call returns.
 */
package com.pelvano.wfwh.ui.goods.viewmodel

import com.pelvano.wfwh.network.api.GoodsApi

internal suspend fun GoodsAddOrEditViewModel.updateGoodsDel(goodsId: Long) {
  GoodsApi.updateGoodsDel(goodsId)
  deleteSuccess.call()
}
