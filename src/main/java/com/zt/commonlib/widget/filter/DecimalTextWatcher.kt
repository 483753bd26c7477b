package com.zt.commonlib.widget.filter

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps a typed amount to at most [decimalDigits] places after the point; a leading point becomes
 * "0.".
 */
class DecimalTextWatcher @JvmOverloads constructor(private val decimalDigits: Int = 2) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (s.startsWith(".")) {
            s.insert(0, "0")
            return
        }
        val point = s.indexOf('.')
        if (point >= 0 && s.length - point - 1 > decimalDigits) {
            s.delete(point + decimalDigits + 1, s.length)
        }
    }
}
