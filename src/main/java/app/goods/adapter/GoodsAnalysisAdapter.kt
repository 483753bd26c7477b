/*
 * Binds a paged goods ranking row with its rank number, quantity sold and sales amount, and bolds
 * the name of the top three rows.
 */
package app.goods.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsBean

/**
 * 商品分析
 */
class GoodsAnalysisAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods_analysis), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        // The rank comes from the row position, not from the data, so position 0 shows as 1.
        holder.setText(R.id.tv_name, (holder.layoutPosition + 1).toString()
                + "." + item.goodsName)
        holder.setText(R.id.tv_init, item.saleNum.toString() + "")
        // The amount is unit price times quantity, so 12.5 × 4 shows as 50.00.
        holder.setText(R.id.tv_price, String.format("%.2f", item.retailPrice * item.saleNum))
        // 前三名加粗
        (holder.getView<TextView>(R.id.tv_name)).paint.isFakeBoldText = holder.layoutPosition < 3
    }

}
