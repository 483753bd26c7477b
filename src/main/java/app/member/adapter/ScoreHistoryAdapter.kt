/*
 * Renders score history rows: the member name, the operator name, the raw createTime and a signed,
 * colored score chosen by useType.
 */
package app.member.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ScoreHistoryBean
import com.chad.library.adapter.base.module.LoadMoreModule

class ScoreHistoryAdapter : BaseQuickAdapter<ScoreHistoryBean, BaseViewHolder>(R.layout.item_member_history_score), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ScoreHistoryBean) {
        holder.setText(R.id.tv_member_name, item.fullName)
        holder.setText(R.id.tv_work_name, "操作员：${item.workFullName}")
        // createTime is shown as received, without parsing or reformatting.
        holder.setText(R.id.tv_time, item.createTime)
        // useType 1 shows the score with "+" in color_79c217, and 2 shows it with "-" in
        // color_f35732. Any other value sets neither the text nor the color of tv_score.
        when (item.useType) {
            1 -> {
                holder.setText(R.id.tv_score, "+${item.userScore}")
                holder.setTextColor(R.id.tv_score, ColorUtils.getColor(R.color.color_79c217))
            }
            2 -> {
                holder.setText(R.id.tv_score,  "-${item.userScore}")
                holder.setTextColor(R.id.tv_score, ColorUtils.getColor(R.color.color_f35732))
            }
        }
    }
}
