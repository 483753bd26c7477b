/*
 * Lists tables with a selector label. Its text follows isCheck, and it is shown only in manage
 * mode. switchManageMode flips the mode and rebinds every row.
 */
package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.TableInfoBean

/**
 * WIFI区域列表；管理模式下每行显示选择框
 */
class TableAdapter :
    BaseQuickAdapter<TableInfoBean, BaseViewHolder>(R.layout.item_wifi_area), LoadMoreModule {

    /**
     * Readable from outside but changed only through switchManageMode, so the flag and the visible
     * selectors stay in step.
     */
    var isManageMode = false
        private set

    /** Turns manage mode on or off and returns the new state. */
    fun switchManageMode(): Boolean {
        isManageMode = !isManageMode
        notifyDataSetChanged()
        return isManageMode
    }

    override fun convert(holder: BaseViewHolder, item: TableInfoBean) {
        holder.setText(R.id.tv_table_name, item.tableName)
            .setText(R.id.tv_wifi_selector, if (item.isCheck) "已选" else "选择")
            .setGone(R.id.tv_wifi_selector, !isManageMode)
    }
}
