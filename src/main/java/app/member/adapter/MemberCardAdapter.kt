package app.member.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberCardBean
import com.pelvano.wfwh.widget.VIPCardView

/**
 * Member cards drawn as cards. Disabled and expired cards are greyed with their state; when
 * choosing ([isManager] false) the chosen cards are marked.
 */
class MemberCardAdapter(private val isManager: Boolean) :
    BaseQuickAdapter<MemberCardBean, BaseViewHolder>(R.layout.item_member_card), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MemberCardBean) {
        val card = holder.getView<VIPCardView>(R.id.vip_card_view)
        card.setCardName(item.cardName)
        card.setCardDesc(item.cardSlogan)
        card.setDiscount(item.discount)
        card.setExpireTime(item.expireType, item.expireDayNum, item.expireTime)
        card.setSelected(false)
        try {
            card.setBackGroundColor(Color.parseColor(item.startValue), Color.parseColor(item.endValue))
            card.setNameColor(Color.parseColor(item.textColor))
        } catch (e: Exception) {
            // A card without colours keeps the default look.
        }
        when {
            item.isEnable == 0 -> card.setDisable()
            item.isExpire == 1 -> card.setExpire()
            !isManager && item.isSelected -> card.setSelected(true)
        }
    }
}
