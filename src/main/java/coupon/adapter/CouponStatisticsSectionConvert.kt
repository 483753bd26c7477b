/*
 * Builds the sticky day header that SectionDecoration asks for in the verification statistics
 * list. It inflates the section layout without attaching it and fills in the day's tag, the count
 * of verified coupons and the deducted total.
 */
package coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.CashCouponMarket
import com.zt.commonlib.widget.section.SectionDecoration

/** The day header of the verification statistics: the date, that day's count and deductions. */
class CouponStatisticsSectionConvert : SectionDecoration.SectionConvert<CashCouponMarket.MarketStatisticsTag> {
    override fun convert(parent: RecyclerView, head: CashCouponMarket.MarketStatisticsTag): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_statistics_section, parent, false)
        view.findViewById<TextView>(R.id.tv_section_date).text = head.tag
        view.findViewById<TextView>(R.id.tv_section_count).text = "核销${head.count}张"
        // The total always gets two decimals, so a day totalling 25.0 reads "抵扣 ¥25.00".
        view.findViewById<TextView>(R.id.tv_section_money).text = String.format("抵扣 ¥%.2f", head.totalMoney)
        return view
    }
}
