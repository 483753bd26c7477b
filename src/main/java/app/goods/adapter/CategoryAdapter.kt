/*
 * Shows goods categories as a selectable list, drawing the selected row in red bold text on white
 * and every other row in grey normal text on a light background. The caller sets
 * selectedCategoryId, and convert compares each row's goodsCategoryId against it.
 */
package app.goods.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodCategory

/**
 * 商品分类
 */
class CategoryAdapter : BaseQuickAdapter<GoodCategory, BaseViewHolder>(R.layout.item_goods_category) {

    /**
     * 当前选中分类
     */
    var selectedCategoryId: Long = 0
        set(value) {
            field = value
            // Rebinding every row here repaints both the newly selected row and the one selected
            // before it, so only one row stays highlighted.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: GoodCategory) {
        val tvCategory = holder.getView<TextView>(R.id.tv_category)
        tvCategory.text = item.categoryName

        // An exact id match decides the style, so an id that no row carries leaves every row
        // unhighlighted.
        if (item.goodsCategoryId == selectedCategoryId) {
            tvCategory.setTextColor(ColorUtils.getColor(R.color.color_e83f3c))
            tvCategory.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvCategory.setBackgroundResource(R.color.colorWhite)
        } else {
            tvCategory.setTextColor(ColorUtils.getColor(R.color.color_black_6))
            tvCategory.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvCategory.setBackgroundResource(R.color.color_f5f5f5)

        }
    }

}
