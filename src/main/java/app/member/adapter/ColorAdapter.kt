/*
 * Shows the card colours as swatches, each filled with its config's start colour, and rings the
 * one at selectedPosition.
 */
package app.member.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.CardConfigBean
import com.pelvano.wfwh.widget.ColorRadioButton

/** The colours a member card can take, as round swatches; the chosen one is ringed. */
class ColorAdapter : BaseQuickAdapter<CardConfigBean, BaseViewHolder>(R.layout.item_card_color) {

    /**
     * Starts at 0, so the first colour is ringed. Setting it redraws every row, which clears the
     * old ring and draws the new one.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: CardConfigBean) {
        holder.getView<ColorRadioButton>(R.id.v_color)
            .setColor(item.startBackGroundColor)
            .setChecked(holder.layoutPosition == selectedPosition)
            .commit()
    }
}
