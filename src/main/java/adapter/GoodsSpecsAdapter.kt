/*
 * Edits GoodsSpecs in place. Each row binds the group name and one EditText per spec value, and
 * bindText writes every edit straight back into the bean, so the list itself holds the edited
 * state. Tapping the add control appends an empty GoodSpecValue and rebinds only that row, which
 * recreates its value inputs.
 */
package adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsSpecs

/**
 * 属性编辑：每组一个组名和若干属性值，输入直接写回这组属性
 */
class GoodsSpecsAdapter : BaseQuickAdapter<GoodsSpecs, BaseViewHolder>(R.layout.item_goods_specs_edit) {

    override fun convert(holder: BaseViewHolder, item: GoodsSpecs) {
        bindText(holder.getView(R.id.et_spec_name), item.name) { item.name = it }
        val values = holder.getView<LinearLayout>(R.id.ll_spec_values)
        // Value inputs are rebuilt from scratch on every bind, so a recycled row never shows
        // another group's values.
        values.removeAllViews()
        item.specValueList.forEach { specValue ->
            val edit = LayoutInflater.from(context)
                .inflate(R.layout.item_goods_spec_value, values, false) as EditText
            bindText(edit, specValue.value) { specValue.value = it }
            values.addView(edit)
        }
        holder.getView<TextView>(R.id.tv_add_value).setOnClickListener {
            item.specValueList.add(GoodsSpecs.GoodSpecValue())
            // layoutPosition is read when the tap happens, so the right row rebinds even if rows
            // above it have moved since convert ran.
            notifyItemChanged(holder.layoutPosition)
        }
    }

    /**
     * Shows [text] and writes later edits through [onChange]; a recycled view drops the watcher
     * of the row it showed before.
     */
    private fun bindText(edit: EditText, text: String?, onChange: (String) -> Unit) {
        (edit.getTag(R.id.et_spec_name) as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        // setText runs after the old watcher is removed and before the new one is added, so
        // filling the field never writes into the previous or the current bean.
        edit.setText(text)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onChange(s?.toString() ?: "")
            }
        }
        edit.addTextChangedListener(watcher)
        edit.setTag(R.id.et_spec_name, watcher)
    }
}
