/*
 * Holds the manager page's entries and draws each one as a title and an icon. icon is a drawable
 * resource id because it goes to setImageResource, and convert never calls open.
 */
package app.main.adapter

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R

/**
 * 管理页的一个入口：名称、图标和点击后打开的页面
 */
class ManagerEntry(val title: String, val icon: Int, val open: (FragmentActivity) -> Unit)

/**
 * 管理页的入口网格
 */
class ManagerEntryAdapter(entries: List<ManagerEntry>) :
    BaseQuickAdapter<ManagerEntry, BaseViewHolder>(R.layout.item_main_manager, entries.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: ManagerEntry) {
        holder.setText(R.id.tv_title, item.title)
        holder.setImageResource(R.id.iv_icon, item.icon)
    }
}
