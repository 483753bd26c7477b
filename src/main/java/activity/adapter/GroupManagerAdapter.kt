/*
 * Binds each ActivityInfoBean into an item_group_manager row of a paged list. Each row shows the
 * activity name, its count, a finished/joined summary and a two-line date range. It also shows a
 * formatted price, a recommend button label and a rounded cover image loaded through GlideUtils.
 */
package activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ActivityInfoBean
import com.zt.commonlib.ext.formatMoney
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.utils.GlideUtils
import com.chad.library.adapter.base.module.LoadMoreModule

class GroupManagerAdapter:BaseQuickAdapter<ActivityInfoBean,BaseViewHolder>(R.layout.item_group_manager),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: ActivityInfoBean) {
        // The button text names the opposite of the current state: isRecommend==1 gives the
        // un-recommend label, and any other value gives the recommend label. The \n puts endTime
        // on its own line under startTime.
        holder.setText(R.id.tv_name,item.activityName)
                .setText(R.id.tv_group_number,item.count.toString())
                .setText(R.id.tv_target_number,"已成团 ${item.finishCount} / 已参团 ${item.groupNow}")
                .setText(R.id.tv_group_time,"${item.startTime}至\n${item.endTime}")
                .setText(R.id.tv_price,formatMoney(item.price))
                .setText(R.id.btn_recommend,if(item.isRecommend==1) "不推荐" else "推荐")
        // Corner radius and size go through dp2px, giving an 8dp radius and a 70x70dp image.
        // icon_goods_placeholder is passed as the fallback drawable.
        GlideUtils.getInstance().loadRoundBitmapOrError(context,
                item.imageUrl,
                holder.getView(R.id.iv_group_goods),
                R.mipmap.icon_goods_placeholder,
                dp2px(8f),dp2px(70f),
                dp2px(70f)
        )
    }
}
