/*
 * Shows the selectable provinces with a 已选 or 选择 label and flips a province's isSelect on each
 * tap.
 */
package app.delivery

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ExpenseProvince

/**
 * 可选省份，点一下切换勾选
 */
class ProvinceAdapter(provinces: List<ExpenseProvince>) :
    BaseQuickAdapter<ExpenseProvince, BaseViewHolder>(R.layout.item_province_select, provinces.toMutableList()) {

    init {
        // The adapter copies the list but not the provinces, so anyone holding the same
        // ExpenseProvince objects sees the flip. notifyItemChanged redraws only that row.
        setOnItemClickListener { _, _, position ->
            getItem(position).isSelect = !getItem(position).isSelect
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ExpenseProvince) {
        holder.setText(R.id.tv_province_name, item.provincename)
            .setText(R.id.tv_province_selector, if (item.isSelect) "已选" else "选择")
    }
}
