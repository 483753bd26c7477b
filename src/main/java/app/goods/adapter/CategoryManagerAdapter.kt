/*
 * Lists category names for management and switches every row between a view mode and an edit mode.
 * The edit mode shows the top and rank controls and hides the edit label, and drag support comes
 * from DraggableModule.
 */
package app.goods.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodCategory

/**
 * 分类管理
 */
class CategoryManagerAdapter : BaseQuickAdapter<GoodCategory, BaseViewHolder>(R.layout.item_category_manager), DraggableModule {

    var editing = false
        set(value) {
            field = value
            // A full refresh is needed because the flag changes the controls shown in every row,
            // not just one.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: GoodCategory) {
        holder.setText(R.id.tv_name, item.categoryName)

        // The two branches are exact opposites: the edit label is visible only when the other two
        // controls are hidden.
        if (!editing) {
            holder.setGone(R.id.tv_edit, false)
            holder.setGone(R.id.tv_top, true)
            holder.setGone(R.id.img_rank, true)
        } else {
            holder.setGone(R.id.tv_edit, true)
            holder.setGone(R.id.tv_top, false)
            holder.setGone(R.id.img_rank, false)
        }
    }

}
