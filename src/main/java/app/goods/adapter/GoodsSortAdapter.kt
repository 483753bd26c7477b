/*
 * Binds a goods row for the sort editor with its name, monthly sales and price. Drag support comes
 * from DraggableModule, and paging comes from LoadMoreModule.
 */
package app.goods.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsBean
import com.zt.commonlib.ext.formatMoney

/**
 * 编辑排序商品列表
 */
class GoodsSortAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods_sort), LoadMoreModule, DraggableModule {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.tv_good_name, item.goodsName)
        holder.setText(R.id.tv_month_sale, "月售" + item.monthlySales)
        // The price goes through formatMoney, unlike the plain string used for price in
        // GoodsAdapter.
        holder.setText(R.id.tv_price, formatMoney(item.retailPrice))
    }

}
