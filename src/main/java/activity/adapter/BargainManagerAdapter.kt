/*
 * Binds each activity in a load-more list to its name, a start-to-end time range, a status label
 * and a cover image loaded with the goods placeholder drawable.
 */
package activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ActivityInfoBean
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.utils.GlideUtils
import com.chad.library.adapter.base.module.LoadMoreModule

class BargainManagerAdapter:BaseQuickAdapter<ActivityInfoBean,BaseViewHolder>(R.layout.item_bargain_manager),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: ActivityInfoBean) {
        // The range puts the end time on its own line after the separator character.
        holder.setText(R.id.tv_name,item.activityName)
                .setText(R.id.tv_group_time,"${item.startTime}至\n${item.endTime}")
                .setText(R.id.tv_status,when(item.timeStatus){
                    // timeStatus 0, 1 and 2 map to three labels. Any other value sets empty text
                    // rather than leaving a recycled row's label in place.
                    0 -> "未开始"
                    1 -> "进行中"
                    2 -> "已结束"
                    else -> ""
                })
        // Same 70x70dp cover with 8dp rounded corners as the group list.
        GlideUtils.getInstance().loadRoundBitmapOrError(context,
                item.imageUrl,
                holder.getView(R.id.iv_group_goods),
                R.mipmap.icon_goods_placeholder,
                dp2px(8f),dp2px(70f),
                dp2px(70f)
        )
    }
}
