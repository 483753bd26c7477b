/*
 * Renders member order history rows and answers date-grouping queries. convert picks the amount
 * sign, color, icon and type label from secondShopMemberOrderType. getStatisticsAt and
 * isNewDateGroup read memberDateStatistics from a row and its predecessor, so the first row of
 * each run of equal dates can be detected.
 */
package app.member.adapter

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberOrderBean
import com.chad.library.adapter.base.module.LoadMoreModule

class MemberOrderAdapter : BaseQuickAdapter<MemberOrderBean, BaseViewHolder>(R.layout.item_member_order_history), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MemberOrderBean) {
        // Only the time of day of finishTime is shown.
        holder.setText(R.id.tv_time, TimeUtils.date2String(TimeUtils.string2Date(item.finishTime),"HH:mm:ss"))
        holder.setText(R.id.tv_member_name, item.nickName)
        holder.setText(R.id.tv_remark, item.shopMemberActivityInfo)

        // These defaults apply to any type not matched below: an unsigned amount, black text, logo
        // 0 and the cash-recharge label.
        var price = String.format("%.2f", item.payMoney)
        var color = ColorUtils.getColor(R.color.color_black_3)
        var logo = 0
        var type = "现金充值"
        when (item.secondShopMemberOrderType) {
            MemberOrderBean.TYPE_CASH_RECHARGE -> {
                // Recharges are prefixed with "+", so a payMoney of 30 shows as "+30.00".
                price = "+$price"
                logo = R.mipmap.icon_member_order_cash
            }
            MemberOrderBean.TYPE_ON_LINE_RECHARGE -> {
                price = "+$price"
                logo = R.mipmap.icon_member_order_on_line
                type = "线上充值"
            }
            // Consumption is the only case that shows "-" and changes the amount color.
            MemberOrderBean.TYPE_MEMBER_CONSUME -> {
                price = "-$price"
                logo = R.mipmap.icon_member_order_comsume
                color = ColorUtils.getColor(R.color.color_ef9912)
                type = "会员消费"
            }
        }
        holder.setText(R.id.tv_order_money, price)
        holder.setTextColor(R.id.tv_order_money, color)
        holder.setImageResource(R.id.tv_type_logo, logo)
        holder.setText(R.id.tv_order_type, type)
    }

    /**
     * On an empty list this returns a fresh MemberDateStatistics. Otherwise it indexes data
     * directly, so position must be in range.
     */
    fun getStatisticsAt(position: Int): MemberOrderBean.MemberDateStatistics {
        return if (data.size > 0) {
            data[position].memberDateStatistics
        } else {
            MemberOrderBean.MemberDateStatistics()
        }
    }

    //判断是否属于同一天
    fun isNewDateGroup(position: Int): Boolean {
        // An empty list gives false, and position 0 always starts a group. Any exception, such as
        // an out-of-range position, is printed and counts as the same group. For example, dates A,
        // A, B give true, false, true.
        var flag = false
        if (data.isEmpty()) return flag
        if (position == 0) {
            flag = true
        } else {
            try {
                val previousDate = data[position - 1].memberDateStatistics.date
                val date = data[position].memberDateStatistics.date
                if (previousDate != date) flag = true
            } catch (e: Exception) { e.printStackTrace() }
        }
        return flag
    }
}
