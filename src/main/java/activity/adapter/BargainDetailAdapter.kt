/*
 * Binds each bargain record to a row of a load-more list. The numeric status picks both the status
 * label and the end time shown: only status 100 shows finishTime, and every other status shows
 * closeTime under the expiry caption.
 */
package activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ActivityDetailBean

/**
 * 砍价参与记录：状态、已助力/目标人数、发起时间、当前价、完成或到期时间
 */
class BargainDetailAdapter:BaseQuickAdapter<ActivityDetailBean,BaseViewHolder>(R.layout.item_bargain_details),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: ActivityDetailBean) {
        // Any status other than 1, 2 or 100 gets the fallback label. priceNow is printed with two
        // decimals, so 12.5 shows as 12.50.
        holder.setText(R.id.tv_name,when(item.status){
                    1 -> "砍价中"
                    2 -> "砍价超时"
                    100 -> "砍价成功"
                    else -> "未知状态"
                })
                .setText(R.id.tv_join_person,item.joinCount.toString())
                .setText(R.id.tv_count_person,item.targetCount.toString())
                .setText(R.id.tv_start_time,item.openTime)
                .setText(R.id.tv_price,String.format("%.2f",item.priceNow))
        // Both branches write the time and its caption together, so a recycled row never mixes one
        // record's time with another's caption.
        if (item.status==100){
            holder.setText(R.id.tv_end_time,item.finishTime)
            holder.setText(R.id.tv_end_time_sign,"完成时间")
        }else{
            holder.setText(R.id.tv_end_time,item.closeTime)
            holder.setText(R.id.tv_end_time_sign,"到期时间")
        }
    }
}
