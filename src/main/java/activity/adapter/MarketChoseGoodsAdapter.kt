/*
 * Binds GoodsBean rows in a paged goods picker with a single selection. A row counts as chosen
 * when its goodsId equals selectedGoods.goodsId. That row shows the selected icon and the
 * valueContent of its selected product. Assigning selectedGoods redraws every row, but changing
 * fields on the held instance does not.
 */
package activity.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsBean
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.utils.GlideUtils
import com.chad.library.adapter.base.module.LoadMoreModule

class MarketChoseGoodsAdapter:BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_market_chose_goods),LoadMoreModule{
    /**
     * Single selection, matched by goodsId rather than by instance. The held instance itself is
     * returned, not a copy; setting it redraws the rows.
     */
    var selectedGoods=GoodsBean()
        set(value) {
            field = value
            // No row positions are tracked, so the whole list is rebound to clear the old mark and
            // draw the new one.
            notifyDataSetChanged()
        }
    override fun convert(holder: BaseViewHolder, item: GoodsBean){
        holder.setText(R.id.tv_good_name,item.goodsName)
        .setText(R.id.tv_good_price,item.retailPriceStr)
        GlideUtils.getInstance().loadRoundBitmapOrError(context,
                item.goodsImage,
                holder.getView<ImageView>(R.id.iv_good_logo),
                R.drawable.icon_default_good,
                10, 70, 70);
        // Widens the choose icon's touch area by 10dp; this runs on every bind, including recycled
        // holders.
        ClickUtils.expandClickArea(holder.getView<View>(R.id.iv_choose_icon), dp2px(10f))
        // Comparison is by goodsId, so an equal item from a reloaded page still shows as chosen.
        // The product text is cleared first, so it stays empty when no product is selected.
        if (selectedGoods.goodsId==item.goodsId){//回显选中
            holder.setImageResource(R.id.iv_choose_icon,R.mipmap.icon_chose_goods_select)
                    .setText(R.id.tv_good_product,"")
            // Each selected product overwrites the same view, so if several are selected, the last
            // one wins.
            selectedGoods.products.forEach {
                if (it.isSelect){
                    holder.setText(R.id.tv_good_product,it.valueContent).apply {
                        Success(this)
                    }
                }else{
                    OtherWise
                }
            }
        }else{
            // Unmatched rows reset both the icon and the product text, since holders are reused
            // across positions.
            holder.setImageResource(R.id.iv_choose_icon,R.mipmap.icon_chose_goods_unselect)
                    .setText(R.id.tv_good_product,"")
        }
    }
}
