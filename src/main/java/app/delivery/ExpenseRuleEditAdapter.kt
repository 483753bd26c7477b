/*
 * Lists the per-region freight rules of a delivery template as editable rows and writes each edit
 * straight back into that row's rule object, so the adapter's data list holds what was typed.
 * convert fills a recycled row from its rule, and the bind helper swaps the text watcher so that
 * edits reach only the rule the row now shows.
 */
package app.delivery

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.DeliverySettingRuleBean

/**
 * 运费模板编辑中的指定区域运费：省份、首件、运费、续件、续费，输入即写回规则
 */
class ExpenseRuleEditAdapter :
    BaseQuickAdapter<DeliverySettingRuleBean, BaseViewHolder>(R.layout.item_expense_edit_rule) {

    init {
        // Taps on the area label and the delete button go to the adapter's child-click listener,
        // not the item click listener.
        addChildClickViewIds(R.id.tv_area, R.id.tv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: DeliverySettingRuleBean) {
        holder.setText(R.id.tv_area, item.addressProvinceName)
        // Zero shows as an empty field, and an empty or unreadable field is stored as zero.
        holder.getView<EditText>(R.id.et_first).bind(if (item.startStandard == 0) "" else "${item.startStandard}") {
            item.startStandard = it.toIntOrNull() ?: 0
        }
        holder.getView<EditText>(R.id.et_freight).bind(if (item.startPrice == 0.0) "" else "${item.startPrice}") {
            // For example, a price of 12.5 shows as "12.5", and typing "abc" stores 0.0.
            item.startPrice = it.toDoubleOrNull() ?: 0.0
        }
        holder.getView<EditText>(R.id.et_continue).bind(if (item.addStandard == 0) "" else "${item.addStandard}") {
            item.addStandard = it.toIntOrNull() ?: 0
        }
        holder.getView<EditText>(R.id.et_continue_price).bind(if (item.addPrice == 0.0) "" else "${item.addPrice}") {
            item.addPrice = it.toDoubleOrNull() ?: 0.0
        }
    }

    /** Shows [text] and sends later edits to [onChange]; the watcher of a recycled row's earlier rule is removed first. */
    private fun EditText.bind(text: String, onChange: (String) -> Unit) {
        (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
        // The old watcher is already off and the new one is not yet on, so this setText writes
        // nothing back into either rule.
        setText(text)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onChange(s.toString().trim())
            }
        }
        addTextChangedListener(watcher)
        tag = watcher
    }
}
