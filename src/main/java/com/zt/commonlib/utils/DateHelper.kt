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

    /** [date] ([pattern]) moved by [days] days, in the same pattern. */
    @JvmStatic
    fun shiftDate(date: String?, days: Int, pattern: String): String {
        val f = format(pattern)
        val calendar = java.util.Calendar.getInstance()
        calendar.time = if (date.isNullOrEmpty()) Date() else f.parse(date)!!
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days)
        return f.format(calendar.time)
    }

    /** "2024-05-01" as "2024年05月01日". */
    @JvmStatic
    fun toChineseDate(date: String): String {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date) ?: return date
        return SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(parsed)
    }
}
