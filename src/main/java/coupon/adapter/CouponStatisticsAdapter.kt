/*
 * Binds a coupon redemption record: the masked user name, the redeeming operator with the time of
 * day, and the threshold and discount amounts, each formatted to two decimals.
 */
package coupon.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.CashCouponMarket
import com.chad.library.adapter.base.module.LoadMoreModule

class CouponStatisticsAdapter(
) : BaseQuickAdapter<CashCouponMarket, BaseViewHolder>(R.layout.item_coupon_statistics),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CashCouponMarket) {
        // Names longer than 7 characters keep the first 3 and last 4, e.g. 12345678901 becomes
        // 123****8901; names of up to 7 characters appear as they are.
        if (item.userName.length > 7) {
            holder.setText(
                R.id.market_coupon_tv_phone,
                item.userName.substring(0, 3) + "****" + item.userName.substring(
                    item.userName.length - 4
                )
            )
        } else {
            holder.setText(R.id.market_coupon_tv_phone, item.userName)
        }
        // substring(11,19) keeps the HH:mm:ss part of a yyyy-MM-dd HH:mm:ss value; a shorter
        // usedTime is shown as it is.
        holder.setText(
            R.id.market_coupon_tv_msg,
            "核销:" + (if (item.operateUserName.isEmpty()) "" else item.operateUserName) + "  "+(if (item.usedTime.length >= 19) item.usedTime.substring(11,19) else item.usedTime)
        )
            .setText(
                R.id.market_coupon_tv_reduction, "满" + String.format(
                    "%.2f",
                    item.minUsePrice
                ) + "元减" + String.format("%.2f", item.price)
            )
    }
}
