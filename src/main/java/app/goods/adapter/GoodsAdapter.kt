/*
 * Binds a paged goods list row with the image, name, monthly sales, unit, price and stock. It also
 * shows a status label for items that cannot be bought, and an action label that offers the
 * opposite of the current sale status.
 */
package app.goods.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsBean
import com.zt.commonlib.utils.GlideUtils

/**
 * 商品列表
 */
class GoodsAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        GlideUtils.getInstance().loadRoundBitmapOrError(context, item.goodsImage,
                holder.getView<ImageView>(R.id.img_good), R.drawable.icon_default_good, 10, 70, 70)
        holder.setText(R.id.tv_good_name, item.goodsName)
        holder.setText(R.id.tv_month_sale, "月售 " + item.monthlySales)
        holder.setText(R.id.tv_unit, item.unit)
        holder.setText(R.id.tv_price, item.retailPriceStr)

        // The label stays hidden only when saleStatus is 1 and stock is not zero. For example,
        // status 1 with stock 5 hides it, and status 1 with stock 0 shows it.
        if (item.saleStatus == 1 && item.totalStockCount != 0) {
            holder.setGone(R.id.tv_stop_selling, true)
        } else {
            holder.setGone(R.id.tv_stop_selling, false)
            // Status is checked before stock, so an item that is off sale and also out of stock
            // shows 已下架 rather than 已售罄.
            if (item.saleStatus != 1) {
                holder.setText(R.id.tv_stop_selling, "已下架")
            } else {
                holder.setText(R.id.tv_stop_selling, "已售罄")
            }
        }

        // Stock is capped for display, so 999 shows as 库存999 and 1000 shows as 库存999+.
        if (item.totalStockCount <= 999) {
            holder.setText(R.id.tv_stock_count, "库存" + item.totalStockCount)
        } else {
            holder.setText(R.id.tv_stock_count, "库存" + "999+")
        }


        // The action text is the inverse of the state: a selling item offers 下架 and any other
        // status offers 上架.
        if (item.saleStatus == 1) {
            holder.setText(R.id.tv_status_action, "下架")
        } else {
            holder.setText(R.id.tv_status_action, "上架")
        }
    }

}
