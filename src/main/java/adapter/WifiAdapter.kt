/*
 * Lists WifiInfoBean rows for picking. The selector text is read from isSelect on each bind, so a
 * changed flag only shows after the adapter is notified.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.WifiInfoBean

/**
 * 选择WIFI的列表，勾选状态随 isSelect
 */
class WifiAdapter :
    BaseQuickAdapter<WifiInfoBean, BaseViewHolder>(R.layout.item_wifi_select), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WifiInfoBean) {
        holder.setText(R.id.tv_wifi_name, item.wifiName)
            .setText(R.id.tv_wifi_selector, if (item.isSelect) "已选" else "选择")
    }
}
