/*
 * Edits GoodsProduct specs in place. convert binds six inputs, and each edit is written back into
 * the bean, so the list holds the edited values. The three price inputs go through bindPrice,
 * which first adds a decimal filter. Name, stock and barcode use bindText directly. Each EditText
 * keeps its current watcher as a tag, so rebinding replaces that watcher.
 */
package adapters

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsProduct
import com.zt.commonlib.widget.filter.DecimalInputFilter

/**
 * 多规格编辑：每行一个规格（名称、售价、包装费、库存、会员价、条码），输入直接写回这个规格
 */
class GoodsProductAdapter : BaseQuickAdapter<GoodsProduct, BaseViewHolder>(R.layout.item_goods_product_edit) {

    override fun convert(holder: BaseViewHolder, item: GoodsProduct) {
        bindText(holder.getView(R.id.et_name), item.valueContent) { item.valueContent = it }
        bindPrice(holder.getView(R.id.et_price), item.retailPriceStr) { item.retailPriceStr = it }
        bindPrice(holder.getView(R.id.et_packer), item.foodBoxPriceStr) { item.foodBoxPriceStr = it }
        bindText(holder.getView(R.id.et_stock), item.stockCountStr) { item.stockCountStr = it }
        bindPrice(holder.getView(R.id.et_member), item.memberPriceStr) { item.memberPriceStr = it }
        bindText(holder.getView(R.id.et_code), item.barCode) { item.barCode = it }
    }

    private fun bindPrice(edit: EditText, text: String?, onChange: (String) -> Unit) {
        // Assigning filters replaces any filters already on the view, so a recycled input keeps
        // exactly one DecimalInputFilter.
        edit.filters = arrayOf(DecimalInputFilter())
        bindText(edit, text, onChange)
    }

    /**
     * Shows [text] and writes later edits through [onChange]; a recycled view drops the watcher
     * of the row it showed before.
     */
    private fun bindText(edit: EditText, text: String?, onChange: (String) -> Unit) {
        (edit.getTag(R.id.et_name) as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        // setText runs between removing the old watcher and adding the new one, so filling the
        // field never writes into the previous or the current bean.
        edit.setText(text)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onChange(s?.toString() ?: "")
            }
        }
        edit.addTextChangedListener(watcher)
        edit.setTag(R.id.et_name, watcher)
    }
}
