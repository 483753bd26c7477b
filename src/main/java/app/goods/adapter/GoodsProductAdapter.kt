/*
 * Binds one row per product variant with its value, retail, box and member prices, stock and
 * barcode. Only the first row shows the action view.
 */
package app.goods.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsProduct

/**
 * 商品属性
 */
class GoodsProductAdapter : BaseQuickAdapter<GoodsProduct, BaseViewHolder>(R.layout.item_goods_product) {

    override fun convert(holder: BaseViewHolder, item: GoodsProduct) {
        // Each price is formatted with a ¥ sign and two decimals, so 3.5 shows as ¥3.50.
        holder.setText(R.id.tv_name, item.valueContent)
                .setText(R.id.tv_price, String.format("¥%.2f", item.retailPrice))
                .setText(R.id.tv_packer, String.format("¥%.2f", item.foodBoxPrice))
                .setText(R.id.tv_member, String.format("¥%.2f", item.memberPrice))
                .setText(R.id.tv_stock_count, item.stockCount.toString() + "").setText(R.id.tv_code, item.barCode)

        // The action view depends on the row's position, so reordering the rows moves it to
        // whichever item is now first.
        if (holder.layoutPosition == 0) {
            holder.setGone(R.id.tv_action, false)
        } else {
            holder.setGone(R.id.tv_action, true)
        }
    }
}
