/*
 * Builds the header view that the section decoration draws above each day's bill rows.
 */
package app.member.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberOrderBean
import com.zt.commonlib.widget.section.SectionDecoration

/** The day header of the recharge and consumption bill: the date and that day's totals. */
class MemberOrderSectionConvert : SectionDecoration.SectionConvert<MemberOrderBean.MemberDateStatistics> {
    override fun convert(parent: RecyclerView, head: MemberOrderBean.MemberDateStatistics): View {
        // Inflated against parent for its layout params but not attached. The view is returned to
        // the decoration, which places it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_member_order_section, parent, false)
        view.findViewById<TextView>(R.id.tv_section_date).text = head.date
        // Amounts get two decimals, so a total_recharge of 12.5 reads "充值 ¥12.50".
        view.findViewById<TextView>(R.id.tv_section_recharge).text = String.format("充值 ¥%.2f", head.total_recharge)
        view.findViewById<TextView>(R.id.tv_section_consume).text = String.format("消费 ¥%.2f", head.total_consume)
        return view
    }
}
