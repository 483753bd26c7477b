/*
 * Keeps the grid's data list as picked image paths followed by at most one empty-string slot.
 * keepAddSlot restores that shape after every removal or addition, and then the whole grid is
 * redrawn. convert draws the empty slot as the add icon with no delete button, and every other
 * entry through Glide.
 */
package com.zt.commonlib.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zt.commonlib.R

/**
 * 图片选择网格：已选图片的地址，末尾一个空串为"添加"格；满 [maxCount] 张时不再有添加格。
 * 每格宽高为 [itemAreaWidth] / [spanCount]；删除或加入图片后调用 [onChange]。
 */
class CommonImageChoseAdapter(
    private val itemAreaWidth: Int,
    private val spanCount: Int,
    private val maxCount: Int,
    private val onChange: () -> Any
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_chose) {

    init {
        addChildClickViewIds(R.id.iv_delete)
        // The delete button shows only on image cells, so the removed position is always an image.
        setOnItemChildClickListener { _, _, position ->
            data.removeAt(position)
            keepAddSlot()
            notifyDataSetChanged()
            onChange()
        }
    }

    /**
     * 把上传好的图片加在添加格之前
     */
    fun setImageData(images: List<String>) {
        data.removeAll { TextUtils.isEmpty(it) }
        // Capped to the remaining room. For example, maxCount 9 with 7 images and 4 new ones keeps
        // the first 2, which leaves 9 images and no add slot.
        data.addAll(images.take(maxCount - data.size))
        keepAddSlot()
        notifyDataSetChanged()
        onChange()
    }

    private fun keepAddSlot() {
        // Adds a slot only when there is room and the last entry is not already an empty slot, so
        // duplicate slots never appear.
        if (data.size < maxCount && (data.isEmpty() || !TextUtils.isEmpty(data.last()))) data.add("")
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val size = itemAreaWidth / spanCount
        viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(size, size)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        if (TextUtils.isEmpty(item)) {
            image.setImageResource(R.mipmap.icon_image_add)
            holder.setGone(R.id.iv_delete, true)
        } else {
            Glide.with(image).load(item).placeholder(R.mipmap.icon_img_logo).into(image)
            holder.setGone(R.id.iv_delete, false)
        }
    }
}
