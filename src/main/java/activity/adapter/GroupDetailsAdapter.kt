/*
 * Binds each ActivityDetailBean into an item_group_details row of a paged group list. Each row
 * shows a status label, the joined and target counts, the open time and the price. Status also
 * picks which time fills the end-time slot and which caption goes with it. LoadMoreModule lets the
 * list append further pages.
 */
package activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ActivityDetailBean
import com.chad.library.adapter.base.module.LoadMoreModule

class GroupDetailsAdapter:BaseQuickAdapter<ActivityDetailBean,BaseViewHolder>(R.layout.item_group_details),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: ActivityDetailBean) {
        // Only status codes 1, 2 and 100 get their own label, and any other value falls to the
        // else label. The price is formatted with %.2f in the default locale, so 3.5 shows as
        // 3.50.
        holder.setText(R.id.tv_name,when(item.status){
                    1 -> "组团中"
                    2 -> "成团超时"
                    100 -> "完成"
                    else -> "未知状态"
                })
                .setText(R.id.tv_join_person,item.joinCount.toString())
                .setText(R.id.tv_count_person,item.targetCount.toString())
                .setText(R.id.tv_start_time,item.openTime)
                .setText(R.id.tv_price,String.format("%.2f",item.price))
        // Status 100 shows finishTime; every other status shows closeTime. Both the time and its
        // caption are set on every bind so a recycled holder never keeps the previous row's text.
        if (item.status==100){
            holder.setText(R.id.tv_end_time,item.finishTime)
            holder.setText(R.id.tv_end_time_sign,"完成时间")
        }else{
            holder.setText(R.id.tv_end_time,item.closeTime)
            holder.setText(R.id.tv_end_time_sign,"到期时间")
        }

    }

}
