/*
 * Shows each logistics trace as a row with its context text and its time, with no paging module
 * and no click handling.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.OrderExpressBean

/**
 * 物流轨迹列表适配器
 */
class OrderLogisticsAdapter :
    BaseQuickAdapter<OrderExpressBean.Traces, BaseViewHolder>(R.layout.item_order_logistics) {
    override fun convert(holder: BaseViewHolder, item: OrderExpressBean.Traces) {
        holder.setText(R.id.tv_logistics_context, item.context)
            .setText(R.id.tv_logistics_time, item.time)
    }
}
