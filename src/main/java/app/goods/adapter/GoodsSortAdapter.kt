package app.goods.adapter

import app.common.adapter.AdapterModule
import app.common.adapter.EditableItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsBean
import com.zt.commonlib.ext.formatMoney

/**
 * 编辑排序商品列表
 */
class GoodsSortAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods_sort), AdapterModule, EditableItem {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.tv_good_name, item.goodsName)
        holder.setText(R.id.tv_month_sale, "月售" + item.monthlySales)
        // Price goes through formatMoney, unlike GoodsAdapter, which shows the preformatted
        // retailPriceStr.
        holder.setText(R.id.tv_price, item.retailPrice.formatMoney())
    }

}
