package com.zt.commonlib.widget.section

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a header above the first row of each section of a list whose rows are [BaseSection]s; the
 * header of the section at the top stays pinned there until the next section pushes it away.
 * [data] is the adapter's own row list (read at drawing time, so it follows the adapter).
 */
class SectionDecoration<H>(private val data: List<BaseSection<H>>) : RecyclerView.ItemDecoration() {

    /** Makes the header view of one section from its head data. */
    interface SectionConvert<H> {
        fun convert(parent: RecyclerView, head: H): View
    }

    private var convert: SectionConvert<H>? = null
    private var headHeight = 0

    fun setSectionConvert(convert: SectionConvert<H>): SectionDecoration<H> = apply { this.convert = convert }

    /** The header's height in px. */
    fun setHeadHeight(headHeight: Int): SectionDecoration<H> = apply { this.headHeight = headHeight }

    /** Whether the row at [position] starts a section. */
    fun isSectionStart(position: Int): Boolean {
        if (position < 0 || position >= data.size) return false
        return position == 0 || !data[position].isEquals(data[position - 1])
    }

    override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isSectionStart(parent.getChildAdapterPosition(view))) outRect.top = headHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val convert = convert ?: return
        if (headHeight <= 0 || parent.childCount == 0) return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        var pinnedDrawn = false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= data.size) continue
            val head = data[position].headSection ?: continue
            if (!pinnedDrawn) {
                // The top visible row's section is pinned; the next section's header pushes it up.
                pinnedDrawn = true
                var top = parent.paddingTop
                if (isSectionStart(position + 1) && child.bottom < top + headHeight) {
                    top = child.bottom - headHeight
                }
                if (!isSectionStart(position) || child.top - headHeight < top) {
                    draw(c, convert.convert(parent, head), left, top, right)
                    continue
                }
            }
            if (isSectionStart(position)) {
                draw(c, convert.convert(parent, head), left, child.top - headHeight, right)
            }
        }
    }

    private fun draw(c: Canvas, header: View, left: Int, top: Int, right: Int) {
        header.measure(
            View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(headHeight, View.MeasureSpec.EXACTLY)
        )
        header.layout(0, 0, right - left, headHeight)
        c.save()
        c.translate(left.toFloat(), top.toFloat())
        header.draw(c)
        c.restore()
    }
}
