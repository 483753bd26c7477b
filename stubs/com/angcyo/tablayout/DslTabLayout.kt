// Stands in for DslTabLayout (com.angcyo.tablayout), which the package registries here do not
// serve. Written for this project: only the members the app calls.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A horizontal row of tab views (its children).
 *
 * - Layout: children are measured at their wrapped width; when they fit, the spare width is
 *   shared out equally, otherwise they keep their widths and the row scrolls to keep the selected
 *   tab in view. Children are vertically centred.
 * - Selection: clicking a child selects it (fromUser = true); [setCurrentItem] selects in code.
 *   The selected child has isSelected = true, the others false. The first child added is selected
 *   silently; if nothing has been notified by the first layout, the listeners get that selection
 *   once then (fromIndex -1, fromUser false).
 * - [tabIndicator] draws under the selected child.
 */
open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val tabIndicator: DslTabIndicator = DslTabIndicator(this)

    var tabLayoutConfig: DslTabLayoutConfig? = null
        private set

    /** Index of the selected child, -1 when none. */
    var currentItemIndex: Int = -1
        private set

    private var initialNotifyPending = true

    init {
        setWillNotDraw(false)
    }

    /** Creates the config on first use and runs [config] on it. */
    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit = {}) {
        val c = tabLayoutConfig ?: DslTabLayoutConfig(this).also { tabLayoutConfig = it }
        c.config()
        restyle()
    }

    /** Selects the child at [index]; ignored when out of range. */
    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount) return
        val from = currentItemIndex
        val reselect = from == index
        currentItemIndex = index
        restyle()
        scrollToSelected()
        invalidate()
        if (notify) {
            initialNotifyPending = false
            notifyChange(from, index, reselect, fromUser)
        }
    }

    private fun notifyChange(from: Int, index: Int, reselect: Boolean, fromUser: Boolean) {
        val c = tabLayoutConfig ?: return
        val view = getChildAt(index) ?: return
        c.onSelectViewChange(if (from >= 0) getChildAt(from) else null, listOf(view), reselect, fromUser)
        c.onSelectIndexChange(from, listOf(index), reselect, fromUser)
    }

    private fun restyle() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val select = i == currentItemIndex
            child.isSelected = select
            tabLayoutConfig?.onStyleItemView?.invoke(child, i, select)
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { v ->
            val i = indexOfChild(v)
            if (i >= 0) setCurrentItem(i, notify = true, fromUser = true)
        }
        if (currentItemIndex < 0) {
            currentItemIndex = 0
        }
        restyle()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        child.setOnClickListener(null)
        if (currentItemIndex >= childCount) {
            currentItemIndex = if (childCount == 0) -1 else childCount - 1
        }
        if (childCount == 0) initialNotifyPending = true
        restyle()
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams =
        if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val hPad = paddingLeft + paddingRight
        val vPad = paddingTop + paddingBottom

        val visible = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }
        var sum = 0
        var maxH = 0
        for (child in visible) {
            val lp = child.layoutParams as MarginLayoutParams
            val childH = childHeightSpec(lp, heightMode, heightSize - vPad)
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childH)
            sum += child.measuredWidth + lp.leftMargin + lp.rightMargin
            maxH = maxOf(maxH, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        val available = widthSize - hPad
        if (widthMode != MeasureSpec.UNSPECIFIED && visible.isNotEmpty() && sum < available) {
            val extra = (available - sum) / visible.size
            for (child in visible) {
                val lp = child.layoutParams as MarginLayoutParams
                val childH = childHeightSpec(lp, heightMode, heightSize - vPad)
                child.measure(
                    MeasureSpec.makeMeasureSpec(child.measuredWidth + extra, MeasureSpec.EXACTLY),
                    childH
                )
            }
        }
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> minOf(widthSize, sum + hPad)
            else -> sum + hPad
        }
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(heightSize, maxH + vPad)
            else -> maxH + vPad
        }
        setMeasuredDimension(width, height)
    }

    private fun childHeightSpec(lp: MarginLayoutParams, mode: Int, size: Int): Int {
        val avail = maxOf(0, size - lp.topMargin - lp.bottomMargin)
        return when {
            lp.height >= 0 -> MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
            lp.height == LayoutParams.MATCH_PARENT && mode == MeasureSpec.EXACTLY ->
                MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY)
            mode == MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            else -> MeasureSpec.makeMeasureSpec(avail, MeasureSpec.AT_MOST)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        val innerTop = paddingTop
        val innerHeight = (b - t) - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            x += lp.leftMargin
            val top = innerTop + (innerHeight - child.measuredHeight) / 2
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + lp.rightMargin
        }
        scrollToSelected()
        if (initialNotifyPending && currentItemIndex >= 0) {
            initialNotifyPending = false
            val index = currentItemIndex
            post { notifyChange(-1, index, false, false) }
        }
    }

    private fun scrollToSelected() {
        val child = getChildAt(currentItemIndex) ?: return
        val contentWidth = if (childCount > 0) getChildAt(childCount - 1).right + paddingRight else 0
        val maxScroll = maxOf(0, contentWidth - width)
        if (maxScroll == 0) {
            if (scrollX != 0) scrollTo(0, 0)
            return
        }
        val target = (child.left + child.right) / 2 - width / 2
        scrollTo(target.coerceIn(0, maxScroll), 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        tabIndicator.draw(canvas)
    }
}
