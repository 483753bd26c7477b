// Stands in for DslTabLayout (com.angcyo.tablayout), which the package registries here do not
// serve. Written for this project: only the members the app calls.
package com.angcyo.tablayout

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/**
 * The selection mark of a [DslTabLayout]: a filled rounded rectangle drawn behind the selected
 * tab. Width 0 (or less) means the tab's width.
 */
class DslTabIndicator(val tabLayout: DslTabLayout) {

    companion object {
        const val INDICATOR_STYLE_NONE = 0
        const val INDICATOR_STYLE_TOP = 0x1
        const val INDICATOR_STYLE_BOTTOM = 0x2
        const val INDICATOR_STYLE_CENTER = 0x4
    }

    /** Width in px; 0 or less = the selected tab's width. */
    var indicatorWidth: Int = 0
        set(value) { field = value; tabLayout.invalidate() }

    /** Height in px. */
    var indicatorHeight: Int = (3 * tabLayout.resources.displayMetrics.density).toInt()
        set(value) { field = value; tabLayout.invalidate() }

    var indicatorColor: Int = Color.parseColor("#2196F3")
        set(value) { field = value; paint.color = value; tabLayout.invalidate() }

    /** Accepted; the indicator jumps to the new tab without a flow animation. */
    var indicatorEnableFlow: Boolean = false

    /**
     * Where the mark sits: [INDICATOR_STYLE_TOP], [INDICATOR_STYLE_BOTTOM] (default),
     * [INDICATOR_STYLE_CENTER] or [INDICATOR_STYLE_NONE]. Only the low three bits are read, so
     * other flag bits are ignored.
     */
    var indicatorStyle: Int = INDICATOR_STYLE_BOTTOM
        set(value) { field = value; tabLayout.invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = indicatorColor }
    private val rect = RectF()

    /** The rectangle last drawn, in tab-layout coordinates (empty when nothing is drawn). */
    val indicatorRect: RectF get() = RectF(rect)

    internal fun draw(canvas: Canvas) {
        rect.setEmpty()
        val index = tabLayout.currentItemIndex
        val child = tabLayout.getChildAt(index) ?: return
        val style = indicatorStyle and 0x7
        if (style == INDICATOR_STYLE_NONE || indicatorHeight <= 0) return
        val w = if (indicatorWidth > 0) indicatorWidth else child.width
        val cx = (child.left + child.right) / 2f
        val h = indicatorHeight.toFloat()
        val top = when {
            style and INDICATOR_STYLE_CENTER != 0 -> (child.top + child.bottom) / 2f - h / 2f
            style and INDICATOR_STYLE_TOP != 0 -> child.top.toFloat()
            else -> child.bottom - h
        }
        rect.set(cx - w / 2f, top, cx + w / 2f, top + h)
        val radius = h / 2f
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
