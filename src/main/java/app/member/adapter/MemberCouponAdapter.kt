/*
 * Binds each coupon to a row of item_member_coupon. Amounts are formatted to two decimals, and the
 * expiry is rewritten as a date-only string. The same minUsePrice and price feed both the
 * usage-threshold line and the introduce line.
 */
package app.member.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberCouponBean

class MemberCouponAdapter : BaseQuickAdapter<MemberCouponBean, BaseViewHolder>(R.layout.item_member_coupon) {
    override fun convert(holder: BaseViewHolder, item: MemberCouponBean) {
        // A price of 5 is shown as "¥5.00".
        holder.setText(R.id.tv_price, String.format("¥%.2f", item.price))
            .setText(R.id.tv_min_price, String.format("满 %.2f 可用", item.minUsePrice))
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_use_time, "有效期至${TimeUtils.date2String(TimeUtils.string2Date(item.expireDay),"yyyy-MM-dd")}前使用")
            .setText(R.id.tv_introduce, String.format("满 %.2f 减 %.2f", item.minUsePrice, item.price))
    }
}
