/*
 * Flows label chips left to right and wraps them onto new lines within the view's width. setData
 * builds one styled TextView per GameLabel. onMeasure and onLayout walk the children with the same
 * cursor logic, the first to add up line heights and the second to place each child, so a change
 * to one must be mirrored in the other.
 */
package com.zt.commonlib.widget.labellist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.zt.commonlib.utils.DisplayUtils
import com.zt.commonlib.widget.labellist.entity.GameLabel

/**
 * Labels laid out left to right, wrapping onto new lines; a tap on a label reports its text and
 * position.
 */
class LabelListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * 8 dp converted to px, used both between labels on a line and between lines.
     */
    private val gap = DisplayUtils.dp2px(context, 8f)
    private var listener: ((String, Int) -> Unit)? = null

    /** Replaces the labels. */
    fun setData(labels: List<GameLabel>) {
        removeAllViews()
        labels.forEachIndexed { position, label ->
            addView(TextView(context).apply {
                text = label.text
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                // Colours are hex strings without the #; Color.parseColor throws
                // IllegalArgumentException on text it can't parse.
                setTextColor(Color.parseColor("#" + label.textColor))
                val horizontalPadding = DisplayUtils.dp2px(context, 12f)
                val verticalPadding = DisplayUtils.dp2px(context, 5f)
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                background = GradientDrawable().apply {
                    cornerRadius = DisplayUtils.dp2px(context, 14f).toFloat()
                    setColor(Color.parseColor("#" + label.backgroundColor))
                    setStroke(DisplayUtils.dp2px(context, 1f), Color.parseColor("#" + label.borderColor))
                }
                // The listener is read at tap time, so setOnClickListener may be called before or
                // after setData; position is the label's index in the list.
                setOnClickListener { listener?.invoke(label.text, position) }
            })
        }
    }

    /** Called with a tapped label's text and position. */
    fun setOnClickListener(listener: (text: String, position: Int) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // Wraps only when something is already on the line, so a label wider than the row
            // still starts at x = 0. For example, with maxWidth 300, gap 24 and labels 120 wide:
            // the first leaves the cursor at 144, the second ends at 264 and moves it to 288, and
            // the third would reach 408, so it wraps.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + gap
                lineHeight = 0
            }
            x += child.measuredWidth + gap
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        // Height is the last line's top plus its tallest label; the width always takes the spec
        // size, whatever its mode.
        val height = if (childCount == 0) 0 else y + lineHeight
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + gap
                lineHeight = 0
            }
            child.layout(
                paddingLeft + x, paddingTop + y,
                paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight
            )
            x += child.measuredWidth + gap
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
