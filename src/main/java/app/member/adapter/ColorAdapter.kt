package app.member.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.CardConfigBean

/** The colours a member card can take, as round swatches; the chosen one is ticked. */
class ColorAdapter : BaseQuickAdapter<CardConfigBean, BaseViewHolder>(R.layout.item_card_color) {

    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: CardConfigBean) {
        holder.getView<View>(R.id.v_color).background = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(item.startBackGroundColor, item.endBckGroundColor)
        ).apply { shape = GradientDrawable.OVAL }
        holder.setGone(R.id.iv_check, holder.layoutPosition != selectedPosition)
    }
}
