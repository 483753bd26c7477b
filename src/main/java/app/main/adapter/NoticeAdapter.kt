/*
 * Binds each notice row in a paged list: a banner image sized from the screen width and loaded
 * through GlideUtils with a logo placeholder, then the title and creation time, with the title
 * color picked by read state.
 */
package app.main.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.NoticeBean
import com.zt.commonlib.utils.DisplayUtils
import com.zt.commonlib.utils.GlideUtils

/**
 * 公告栏适配器
 */
class NoticeAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_notice), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_notice)
        val layoutParams = imageView.layoutParams
        // The image height is the screen width divided by 3.2, truncated by toInt: a width of 1080
        // gives 337.5, so 337.
        layoutParams.height = (DisplayUtils.getScreenWidth(context) / 3.2).toInt()
        imageView.layoutParams = layoutParams
        GlideUtils.getInstance()
            .loadBitmap(
                context, item.newsImage, imageView, R.mipmap.icon_img_logo, R.mipmap.icon_img_logo,
                GlideUtils.LOAD_BITMAP
            )
        holder.setText(R.id.tv_title, item.newsTitle)
        // Only isRead equal to 1 selects color_black_9; any other value, including 0, selects
        // color_black_3.
        holder.setTextColor(R.id.tv_title, ColorUtils.getColor(if (item.isRead == 1) R.color.color_black_9 else R.color.color_black_3))
        holder.setText(R.id.tv_time, item.createTime)
    }
}
