/*
 * Binds a list of delivery settings, each row showing its name, a nested list of freight rules and
 * a delete action. For each bound row, convert gives the row's inner RecyclerView a fresh
 * RuleAdapter and fills it with that setting's rules, and a delete tap passes the row's bean to
 * the optional deleteCall.
 */
package app.delivery

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.DeliverySettingBean
import com.pelvano.wfwh.bean.DeliverySettingRuleBean

import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 配送设置列表，每项内嵌运费规则列表
 */
class DeliverySettingAdapter(
    val deleteCall: ((DeliverySettingBean) -> Unit)? = null
) : BaseQuickAdapter<DeliverySettingBean, BaseViewHolder>(R.layout.item_expense_manager), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DeliverySettingBean) {
        holder.setText(R.id.tv_express_company, item.settingName)

        val rvRule = holder.getView<RecyclerView>(R.id.rv_rule)
        // A new inner adapter is created on every bind, so a recycled row never keeps the previous
        // item's rules.
        val ruleAdapter = RuleAdapter()
        rvRule.layoutManager = LinearLayoutManager(context)
        rvRule.adapter = ruleAdapter
        ruleAdapter.setList(item.rules)

        holder.getView<TextView>(R.id.tv_delete).setOnClickListener {
            // Nothing happens when no deleteCall was given; the caller decides whether to remove
            // the item.
            deleteCall?.invoke(item)
        }
    }

    inner class RuleAdapter() : BaseQuickAdapter<DeliverySettingRuleBean, BaseViewHolder>(R.layout.item_expense_manager_rule) {
        override fun convert(helper: BaseViewHolder, item: DeliverySettingRuleBean) {
            // Commas in the province names become line breaks, so "A,B" shows as two lines.
            helper.setText(R.id.tv_area, item.addressProvinceName.replace(",", "\n"))
            helper.setText(R.id.tv_the_first, "${item.startStandard}")
            // Prices always show two decimals, so 5.0 appears as "5.00".
            helper.setText(R.id.tv_freight, "%.2f".format(item.startPrice))
            helper.setText(R.id.tv_continue, "${item.addStandard}")
            helper.setText(R.id.tv_continue_price, "%.2f".format(item.addPrice))
        }
    }
}
