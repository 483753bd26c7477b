/*
 * Shows the feedback types as pill-shaped choices with at most one marked. select stores the
 * position and asks for the old and new rows to be redrawn, and convert styles each row by
 * comparing its layout position with the stored one.
 */
package feedback

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R

/**
 * 反馈类型，单选；未选时 [selectedPosition] 为 -1
 */
class FeedBackTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feed_back_type) {

    private var selected = -1

    fun selectedPosition(): Int = selected

    fun select(position: Int) {
        val old = selected
        selected = position
        // The old row is redrawn only when one was chosen, since -1 means none. Choosing the same
        // position again notifies that row twice.
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The check uses the holder's current layout position, so it only holds while the list is
        // not reordered after select.
        val chosen = holder.layoutPosition == selected
        holder.getView<TextView>(R.id.tv_type).apply {
            text = item
            isSelected = chosen
            setBackgroundResource(if (chosen) R.drawable.shape_bg_e83f3c_r30 else R.drawable.shape_border_99_r30)
            setTextColor(context.resources.getColor(if (chosen) R.color.colorWhite else R.color.color_black_3))
        }
    }
}
