/*
 * Shows each recharge option as a single text: the recharge amount in 元, plus a bonus line when
 * one applies.
 */
package app.member.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.RechargeItem
import com.zt.commonlib.ext.formatDouble

class RechargeAdapter : BaseQuickAdapter<RechargeItem, BaseViewHolder>(R.layout.item_member_recharge) {
    override fun convert(holder: BaseViewHolder, item: RechargeItem) {
        var money = formatDouble(item.rechargeMoney)+"元"
        // A bonus of zero or less adds nothing. A recharge of 100 with a bonus of 20 yields two
        // lines, the second starting with "送".
        if (item.handselMoney > 0.0) {
            money += "\n送${formatDouble(item.handselMoney)}元"
        }
        holder.setText(R.id.tv_filtrate_name, money)
    }
}
