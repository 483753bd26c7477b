/*
 * Binds one row per spec with its name and its values joined by commas. Only the first row shows
 * the action view.
 */
package app.goods.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsSpecs

/**
 * 商品规格
 */
class GoodsSpecsAdapter : BaseQuickAdapter<GoodsSpecs, BaseViewHolder>(R.layout.item_goods_specs) {

    override fun convert(holder: BaseViewHolder, item: GoodsSpecs) {
        holder.setText(R.id.tv_name, item.name)
        // Each value gets a trailing comma, so the values S and M build S,M, before the last comma
        // is removed.
        var attr = ""
        if (item.specValueList != null) {
            for (specValue in item.specValueList) {
                attr += specValue.value + ","
            }
        }
        // The text is empty when the list is null or has no values, and then no trimming is done.
        if (attr.isNotEmpty()) {
            // 去掉末尾的逗号
            attr = attr.substring(0, attr.length - 1)
            holder.setText(R.id.tv_content, attr)
        } else {
            holder.setText(R.id.tv_content, "")
        }
        // As in GoodsProductAdapter, the action view appears only on the row at position 0.
        if (holder.layoutPosition == 0) {
            holder.setGone(R.id.tv_action, false)
        } else {
            holder.setGone(R.id.tv_action, true)
        }
    }
}
