package com.zt.commonlib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time-of-day and date comparisons; an empty pattern means "HH:mm". */
object DateHelper {
    private fun format(pattern: String) = SimpleDateFormat(if (pattern.isEmpty()) "HH:mm" else pattern, Locale.CHINA)

    /** Whether [first] is at or after [second], both written in [pattern]. */
    @JvmStatic
    fun isAfterOrEqual(first: String, second: String, pattern: String): Boolean {
        val f = format(pattern)
        return !f.parse(first)!!.before(f.parse(second))
    }

    @JvmStatic
    fun formatCurrentTime(pattern: String): String = format(pattern).format(Date())
}
