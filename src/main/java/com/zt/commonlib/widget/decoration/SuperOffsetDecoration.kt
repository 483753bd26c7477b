/*
 * Computes per-item spacing for linear and grid lists from a Builder's values, and can paint bars
 * in the main-axis gaps. getItemOffsets places each item by row and column, then maps the
 * before/after and start/end amounts onto top/bottom or left/right by orientation. onDraw fills
 * the gap under attached children.
 */
package com.zt.commonlib.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around and between list items. The main axis is the scroll direction: main-axis space goes
 * between items, main-axis edge space before the first and after the last; cross-axis edge space
 * on both sides, cross-axis space between grid columns. With [Builder.setShowDividers] other than
 * 0, the space between items is painted in the divider colour.
 */
class SuperOffsetDecoration private constructor(private val builder: Builder) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = builder.dividerColor }

    /**
     * Span count and orientation come from the builder's layout manager, not the parent's, so it
     * has to be the one the list uses; a plain LinearLayoutManager counts as one column.
     */
    private fun spanCount() = (builder.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val spans = spanCount()
        val row = position / spans
        val column = position % spans
        // For example, 7 items in 3 columns give lastRow 2. Position 4 is then row 1, column 1, so
        // it gets no top space, mainAxisSpace below and half the cross space on each side.
        val lastRow = (count - 1) / spans
        val before = if (row == 0) builder.mainAxisEdgeSpace else 0
        val after = if (row == lastRow) builder.mainAxisEdgeSpace else builder.mainAxisSpace
        val start = if (column == 0) builder.crossAxisEdgeSpace else builder.crossAxisSpace / 2
        // Halving is integer division: a crossAxisSpace of 9 leaves 4 px on each side of a column
        // boundary, 8 in total.
        val end = if (column == spans - 1) builder.crossAxisEdgeSpace else builder.crossAxisSpace / 2
        if (builder.layoutManager.orientation == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, after)
        } else {
            outRect.set(before, start, after, end)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (builder.showDividers == 0 || builder.layoutManager.orientation != RecyclerView.VERTICAL) return
        // Stops one short of childCount, so the last attached child gets no bar; each bar is
        // mainAxisSpace tall, starting at the child's bottom.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(),
                (child.bottom + builder.mainAxisSpace).toFloat(), paint)
        }
    }

    class Builder(val layoutManager: LinearLayoutManager, context: Context) {
        var showDividers = 0
        var mainAxisSpace = 0
        var mainAxisEdgeSpace = 0
        var crossAxisSpace = 0
        var crossAxisEdgeSpace = 0
        var dividerColor = 0

        fun setShowDividers(show: Int) = apply { showDividers = show }
        fun setMainAxisSpace(px: Int) = apply { mainAxisSpace = px }
        fun setMainAxisEdgeSpace(px: Int) = apply { mainAxisEdgeSpace = px }
        fun setCrossAxisSpace(px: Int) = apply { crossAxisSpace = px }
        fun setCrossAxisEdgeSpace(px: Int) = apply { crossAxisEdgeSpace = px }
        fun setDividerColor(color: Int) = apply { dividerColor = color }
        fun build() = SuperOffsetDecoration(this)
    }
}
