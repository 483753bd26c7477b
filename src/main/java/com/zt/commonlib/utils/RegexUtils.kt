package com.zt.commonlib.utils

object RegexUtils {

    /** Whether [text] is an amount: digits with at most two decimal places, e.g. 100 or 9.90. */
    @JvmStatic
    fun checkDecimals(text: String?): Boolean = text != null && Regex("^\\d+(\\.\\d{1,2})?$").matches(text)
}
