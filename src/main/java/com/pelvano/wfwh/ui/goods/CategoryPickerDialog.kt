/*
 * Builds a centered list dialog of category names, preselecting the category that matches the
 * current goods bean. A tap applies that category through ApplyCategory, and
 * catchExceptionByIgnore wraps the call.
 */
package com.pelvano.wfwh.ui.goods

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.pelvano.wfwh.bean.GoodCategory
import com.zt.commonlib.ext.catchExceptionByIgnore

internal class CategoryPickerDialog(private val activity: GoodsAddOrEditActivity) : Function1<List<GoodCategory>, Unit> {
    override fun invoke(goodsCategoryList: List<GoodCategory>) {
        // Stays -1 unless some category id equals the bean's. If several match, the last matching
        // index wins.
        var position = -1
        val categoryNames = ArrayList<String?>()
        goodsCategoryList.forEachIndexed { index, category ->
            if (activity.viewModel.goodsBean.get()?.goodsCategoryId == category.goodsCategoryId) {
                position = index
            }
            // One name is added for every category, so a dialog index maps straight back to
            // goodsCategoryList.
            categoryNames.add(category.categoryName)
        }
        // Passes 75% of the screen height, truncated toward zero; e.g. 1080 gives 810.
        XPopup.Builder(activity.mContext)
            .maxHeight((ScreenUtils.getScreenHeight() * 0.75).toInt())
            .asCenterList(
                "选择商品分类", categoryNames.toTypedArray(),
                null, position
            ) { index, _ -> catchExceptionByIgnore(ApplyCategory(activity, goodsCategoryList, index)) }
            .show()
    }

}
