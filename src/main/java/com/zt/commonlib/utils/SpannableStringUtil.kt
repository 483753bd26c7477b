/*
 * Attaches styling spans to a SpannableString. each finds every non-overlapping occurrence of a
 * piece of text and hands its start and end to a lambda, which sets one new span per range. Call
 * clickableFinish on the TextView after setting clickable spans, or taps do nothing.
 */
package com.zt.commonlib.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/** Spans on every occurrence of a piece of text, or on a range. */
object SpannableStringUtil {

    private fun each(span: SpannableString, text: String, apply: (Int, Int) -> Unit) {
        var start = span.indexOf(text)
        while (start >= 0) {
            apply(start, start + text.length)
            // The search resumes after the match, so matches don't overlap: "aa" in "aaa" gets one
            // span, over 0 to 2.
            start = span.indexOf(text, start + text.length)
        }
    }

    @JvmStatic
    fun clickable(span: SpannableString, text: String, click: ClickableSpan) =
        each(span, text) { s, e ->
            val each = object : ClickableSpan() {
                override fun onClick(widget: View) = click.onClick(widget)
                override fun updateDrawState(ds: TextPaint) = click.updateDrawState(ds)
            }
            span.setSpan(each, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    @JvmStatic
    fun foregroundColor(span: SpannableString, text: String, color: Int) =
        each(span, text) { s, e -> span.setSpan(ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    @JvmStatic
    fun textSize(span: SpannableString, text: String, size: Int) =
        each(span, text) { s, e -> span.setSpan(AbsoluteSizeSpan(size, true), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    @JvmStatic
    fun textSize(span: SpannableString, start: Int, end: Int, size: Int) =
        span.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    /** Makes the clickable spans of [textView] react to taps. */
    @JvmStatic
    fun clickableFinish(textView: TextView) {
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
