/*
 * Binds one cash coupon to a row of a paged list. Each bind compares the expiry time with the
 * current time and treats orderStatus 2 or 3 as active. A row counts as usable only when both
 * checks pass, and that one flag drives the share layout's enabled state, the colours and the
 * status badge. The expiry result is also written into the item's isNotExpire field, so code that
 * later reads the list item sees the same state the row shows.
 */
package coupon.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.CashCouponBean
import app.order.bind.isFirstDateNotEarlier
import com.chad.library.adapter.base.module.LoadMoreModule

class CouponManagerAdapter : BaseQuickAdapter<CashCouponBean, BaseViewHolder>(R.layout.item_coupon_manager),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CashCouponBean) {
        //判断券是否已失效
        val notExpire = isFirstDateNotEarlier(
            item.expireDay, TimeUtils.getNowString(),
            "yyyy-MM-dd HH:mm:ss")
        // Only orderStatus 2 or 3 counts as active; any other value styles the row as unusable.
        val isSelect = (item.orderStatus == 2 || item.orderStatus == 3)
        // The claimed count is the absolute gap between totalCount and overCount, e.g. a total of
        // 10 with 3 left shows 7.
        holder.setText(R.id.tv_coupon_money, String.format("¥%.2f", item.price))
            .setText(R.id.tv_coupon_min, String.format("满%.2f立减", item.minUsePrice))
            .setText(R.id.tv_coupon_name, item.title)
            .setText(R.id.tv_coupon_sum, "剩余：" + item.overCount)
            .setText(
                R.id.tv_coupon_date,
                "有效期：" + TimeUtils.date2String(
                    TimeUtils.string2Date(
                        item.expireDay
                    ) ,
                    "yyyy-MM-dd"
                )
            )
            .setText(R.id.tv_coupon_get_num, "领取：" + Math.abs(item.totalCount - item.overCount))
            .setText(R.id.tv_coupon_use_num, "已使用" + item.useCount)
            .getView<LinearLayout>(R.id.ll_share).isEnabled = if (isSelect && notExpire) true else false

        //是否未过期
        item.isNotExpire = notExpire

        //是否开启任务
        if (item.openShareFission == 1) {
            holder.setGone(R.id.iv_coupon_fission, false)
        } else {
            holder.setGone(R.id.iv_coupon_fission, true)
        }

        val iv_share = holder.getView<ImageView>(R.id.img_share)
        // Both branches set every badge, colour and arrow, since a recycled holder keeps whatever
        // the previous item left.
        if (isSelect && notExpire) {
            holder.setGone(R.id.iv_status, true)
                .setImageResource(R.id.iv_coupon_fission,R.mipmap.icon_coupon_fission)
                .setTextColor(R.id.tv_coupon_money, ColorUtils.getColor(R.color.color_448aff))
                .setTextColor(R.id.tv_coupon_min, ColorUtils.getColor(R.color.color_448aff))
                .setTextColor(R.id.btn_share, ColorUtils.getColor(R.color.color_448aff))
            iv_share.setImageResource(R.mipmap.icon_arrow_right_blue)
        }else{
            holder.setGone(R.id.iv_status, false)
                .setImageResource(R.id.iv_coupon_fission,R.mipmap.icon_coupon_fission_unselect)
                .setTextColor(R.id.tv_coupon_money, ColorUtils.getColor(R.color.color_black_9))
                .setTextColor(R.id.tv_coupon_min, ColorUtils.getColor(R.color.color_black_9))
                .setTextColor(R.id.btn_share, ColorUtils.getColor(R.color.color_black_9))
            iv_share.setImageResource(R.mipmap.icon_arrow_right_1)
            // An unusable coupon that has not expired shows the disable badge, while an expired
            // one shows the expire badge.
            if (notExpire){
                holder.setImageResource(R.id.iv_status,R.mipmap.icon_coupon_disable)
            }else{
                holder.setImageResource(R.id.iv_status,R.mipmap.icon_coupon_expire)
            }
        }
    }
}
