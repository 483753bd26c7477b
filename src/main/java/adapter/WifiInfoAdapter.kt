/*
 * Shows each linked WifiInfoBean as its name and a prefixed password line, with no paging module
 * and no selection state.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.WifiInfoBean

/**
 * 区域关联的WIFI，每行可解除关联
 */
class WifiInfoAdapter :
    BaseQuickAdapter<WifiInfoBean, BaseViewHolder>(R.layout.item_wifi_area_wifi) {

    override fun convert(holder: BaseViewHolder, item: WifiInfoBean) {
        holder.setText(R.id.tv_wifi_name, item.wifiName)
            .setText(R.id.tv_wifi_pass, "密码：${item.password}")
    }
}
