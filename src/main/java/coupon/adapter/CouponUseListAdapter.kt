/*
 * Binds one coupon record and styles it by usedStatus. Status 1 shows the claim time and hides
 * tvState, while any other status shows the operator and redemption time and hides tvNotStatus.
 * Each branch sets its own logo background and text colours. Times are reformatted as MM/dd HH:mm,
 * and an empty time leaves only the label, plus the operator name for redemptions.
 */
package coupon.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.CashCouponMarket
import com.chad.library.adapter.base.module.LoadMoreModule

class CouponUseListAdapter :
    BaseQuickAdapter<CashCouponMarket, BaseViewHolder>(R.layout.item_coupon_use_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CashCouponMarket) {
        val tvId = holder.getView<TextView>(R.id.tv_get_id)
        val tvPrice = holder.getView<TextView>(R.id.tv_get_price)
        val tvPhone = holder.getView<TextView>(R.id.tv_get_phone)
        val tvMsg = holder.getView<TextView>(R.id.tv_get_msg)
        val tvState = holder.getView<TextView>(R.id.tv_get_state)
        val tvNotStatus = holder.getView<TextView>(R.id.tv_not_status)
        val logoLayout = holder.getView<LinearLayout>(R.id.layout_get_logo)
        // java.lang.String.format uses the default locale, so the price's decimal separator
        // follows device settings; 3.5 shows as ¥3.50 where that separator is a point.
        val price = java.lang.String.format("%.2f", item.price)
        tvId.setText("ID:" + item.cashCouponId)
        tvPrice.setText("¥$price")
        tvPhone.setText(item.userName)
        // Every colour and visibility is set in both branches, because holders are recycled
        // between items.
        if (item.usedStatus == 1) {
            logoLayout.setBackgroundResource(R.drawable.shape_bg_ffd9d6_r4)
            tvPrice.setTextColor(ColorUtils.getColor(R.color.color_e83f3c))
            tvId.setTextColor(ColorUtils.getColor(R.color.color_black_9))
            tvPhone.setTextColor(ColorUtils.getColor(R.color.color_black_9))
            tvMsg.setTextColor(ColorUtils.getColor(R.color.color_black_3))
            tvState.setVisibility(View.GONE)
            tvNotStatus.setVisibility(View.VISIBLE)
            // TextUtils.isEmpty is true for both null and empty text, so either case falls back to
            // the bare label.
            if (!TextUtils.isEmpty(item.createTime)) {
                tvMsg.setText("领取:   " + TimeUtils.date2String(
                            TimeUtils.string2Date(
                                item.createTime
                            ),
                            "MM/dd HH:mm"
                        ))
            }else{
                tvMsg.setText("领取:")
            }
        } else {
            logoLayout.setBackgroundResource(R.drawable.shape_bg_ccc_r4)
            tvPrice.setTextColor(ColorUtils.getColor(R.color.colorWhite))
            tvId.setTextColor(ColorUtils.getColor(R.color.color_black_3))
            tvPhone.setTextColor(ColorUtils.getColor(R.color.color_black_6))
            tvMsg.setTextColor(ColorUtils.getColor(R.color.color_black_6))
            tvState.setVisibility(View.VISIBLE)
            tvNotStatus.setVisibility(View.GONE)
            // Three spaces follow the operator name only when a name is present, so an empty name
            // leaves no gap after the label.
            var operateUserName = ""
            if (item.operateUserName.length!=0){
                operateUserName = item.operateUserName + "   "
            }
            if (!TextUtils.isEmpty(item.usedTime)){
                tvMsg.setText(
                    "核销:" + operateUserName +
                            TimeUtils.date2String(
                                TimeUtils.string2Date(
                                    item.usedTime
                                ),
                                "MM/dd HH:mm"
                            )
                )
            }else{
                tvMsg.setText("核销:" + operateUserName)
            }
        }
    }
}
