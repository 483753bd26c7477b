package com.zt.commonlib.widget.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps typed numbers to at most [integerDigits] digits before the point and [decimalDigits]
 * after it (a price by default: 2 decimals).
 */
class DecimalInputFilter @JvmOverloads constructor(
    private val integerDigits: Int = 8,
    private val decimalDigits: Int = 2
) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val pattern = Regex("^\\d{0,$integerDigits}(\\.\\d{0,$decimalDigits})?$")
        return if (pattern.matches(result)) null else ""
    }
}
