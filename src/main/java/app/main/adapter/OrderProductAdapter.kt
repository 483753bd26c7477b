/*
 * Binds one product row in an order's expanded detail list. It hides or shows the separators, the
 * group label, the spec line and the count as each item's data calls for.
 */
package app.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.OrderProductBean

/**
 * 订单列表商品列表适配器
 */
class OrderProductAdapter : BaseQuickAdapter<OrderProductBean, BaseViewHolder>(R.layout.item_main_order_details) {
    override fun convert(holder: BaseViewHolder, item: OrderProductBean) {
        // Only the first row (layoutPosition 0) hides the top dash; every other row shows it.
        if (holder.layoutPosition == 0) holder.setGone(R.id.view_first_dash, true)
        else holder.setGone(R.id.view_first_dash, false)
        // view_two_dash is shown first and is hidden later only for row 0 when groupStr is empty.
        holder.setGone(R.id.view_two_dash, false)
        if (item.groupStr.isEmpty()) {
            holder.setGone(R.id.ll_group, true)
            if (holder.layoutPosition == 0) holder.setGone(R.id.view_two_dash, true)
            else {
                holder.setGone(R.id.view_two_dash, false)
            }
        } else {
            holder.setGone(R.id.ll_group, false).setText(R.id.tv_group, item.groupStr)
        }
        if (item.specDesc.isEmpty()) {
            holder.setGone(R.id.tv_product_subname, true).setText(R.id.tv_product_name, item.goodsName)
        } else {
            holder.setGone(R.id.tv_product_subname, false).setText(R.id.tv_product_name, item.goodsName)
                .setText(R.id.tv_product_subname, item.specDesc)
        }
        // When orderCategory is 17, the count is hidden and the price field shows the score as a
        // whole number. Otherwise it shows "x" plus buyCount and the price to two decimals: 12.5
        // becomes ¥12.50.
        if (item.orderCategory == 17) {
            holder.setGone(R.id.tv_product_count, true)
            holder.setText(R.id.tv_product_price, String.format("%d", item.score))
        } else {
            holder.setGone(R.id.tv_product_count, false)
            holder.setText(R.id.tv_product_count, "x" + item.buyCount)
                .setText(R.id.tv_product_price, String.format("¥%.2f", item.totalRetailPrice))
        }
    }
}
