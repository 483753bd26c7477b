/*
 * Copies the chosen category's id and name onto the view model's current goods bean when invoked.
 * If that bean is null, nothing changes.
 */
package com.pelvano.wfwh.ui.goods

import com.pelvano.wfwh.bean.GoodCategory

internal class ApplyCategory(
    private val activity: GoodsAddOrEditActivity, private val goodsCategoryList: List<GoodCategory>,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        // The list is only indexed when the bean exists, so a bad position throws only then.
        activity.viewModel.goodsBean
            .get()
            ?.let { it.goodsCategoryId = goodsCategoryList[position].goodsCategoryId }
        activity.viewModel.goodsBean
            .get()
            ?.let { it.goodsCategoryName = goodsCategoryList[position].categoryName }
    }
}
