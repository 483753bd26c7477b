/*
 * Lists Wi-Fi entries with name, password and a selector label driven by isSelect, which is shown
 * only in edit mode. switchEditMode flips the private flag and rebinds every row, and isEditMode
 * reads it.
 */
package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.WifiInfoBean

/**
 * 门店WIFI列表；编辑模式下每行显示选择框
 */
class WifiListAdapter :
    BaseQuickAdapter<WifiInfoBean, BaseViewHolder>(R.layout.item_wifi_list), LoadMoreModule {

    /**
     * Changed only by switchEditMode, which always follows with notifyDataSetChanged, so no row
     * keeps the old selector visibility.
     */
    private var editMode = false

    fun isEditMode(): Boolean = editMode

    /** Turns edit mode on or off and returns the new state. */
    fun switchEditMode(): Boolean {
        editMode = !editMode
        notifyDataSetChanged()
        return editMode
    }

    override fun convert(holder: BaseViewHolder, item: WifiInfoBean) {
        holder.setText(R.id.tv_wifi_name, item.wifiName)
            .setText(R.id.tv_wifi_pass, "密码：${item.password}")
            .setText(R.id.tv_wifi_selector, if (item.isSelect) "已选" else "选择")
            .setGone(R.id.tv_wifi_selector, !editMode)
    }
}
