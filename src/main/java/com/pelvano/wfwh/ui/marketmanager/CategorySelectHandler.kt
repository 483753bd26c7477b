/*
 * Handles a category selection by storing the id of the category at the last selected index in the
 * activity's view model, then refetching goods.
 */
package com.pelvano.wfwh.ui.marketmanager

import com.zt.commonlib.ext.catchExceptionByIgnore

class CategorySelectHandler(private val activity: MarketChoseGoodsActivity) : (
    Int,
    List<Int>,
    Boolean,
    Boolean
) -> Unit {
    override fun invoke(
        fromIndex: Int,
        selectIndexList: List<Int>,
        reselect: Boolean,
        fromUser: Boolean
    ) {
        // An empty list makes last() throw NoSuchElementException before any update.
        val toIndex = selectIndexList.last()
        catchExceptionByIgnore {
            MarketChoseGoodsActivity.viewModelOf(activity).selectedCategoryId
                .set(MarketChoseGoodsActivity.viewModelOf(activity).categoryList[toIndex].goodsCategoryId)
        }
        MarketChoseGoodsActivity.fetchGoods(activity, true)
    }

}
