/*
 * Binds tables for management, showing name, capacity and a check box whose state comes from
 * isCheck.
 */
package adapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.TableInfoBean

/**
 * 桌位列表：桌位名称、容量，左侧勾选框（[TableInfoBean.isCheck]）
 */
class TableManagerAdapter : BaseQuickAdapter<TableInfoBean, BaseViewHolder>(R.layout.item_table_manager), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TableInfoBean) {
        holder.setText(R.id.tv_table_name, item.tableName)
        // A null capacity is formatted as 0.
        holder.setText(R.id.tv_table_capacity, context.getString(R.string.text_table_capacity, item.capacity ?: 0))
        holder.getView<TextView>(R.id.tv_table_selector).apply {
            // Both the selected state and the background image are set from isCheck, so a recycled
            // row drops the previous table's check.
            isSelected = item.isCheck
            setBackgroundResource(if (item.isCheck) R.mipmap.icon_check_agree else R.mipmap.icon_check_unagree)
        }
    }
}
