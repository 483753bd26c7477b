package com.zt.commonlib.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Time-of-day and date comparisons; an empty pattern means "HH:mm". */
object DateHelper {
    private fun format(pattern: String) = SimpleDateFormat(if (pattern.isEmpty()) "HH:mm" else pattern, Locale.CHINA)

    /** Whether [first] is at or after [second], both written in [pattern]. */
    @JvmStatic
    fun isAfterOrEqual(first: String, second: String, pattern: String): Boolean {
        val formatter = format(pattern)
        return !formatter.parse(first)!!.before(formatter.parse(second))
    }

    @JvmStatic
    fun formatCurrentTime(pattern: String): String = format(pattern).format(Date())

    /** [date] ([pattern]) moved by [days] days, in the same pattern. */
    @JvmStatic
    fun shiftDate(date: String?, days: Int, pattern: String): String {
        val formatter = format(pattern)
        val calendar = java.util.Calendar.getInstance()
        calendar.time = if (date.isNullOrEmpty()) Date() else formatter.parse(date)!!
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days)
        return formatter.format(calendar.time)
    }

    /** "2024-05-01" as "2024年05月01日". */
    @JvmStatic
    fun toChineseDate(date: String): String {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date) ?: return date
        return SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(parsed)
    }

    /** The years a date wheel offers: 2010 up to this year. */
    @JvmStatic
    fun getYears(): List<Int> = (2010..Calendar.getInstance()[Calendar.YEAR]).toList()

    /** Months 1 to 12. */
    @JvmStatic
    fun getMothers(): List<Int> = (1..12).toList()

    /** Days 1 to the last day of [month] (1-12) in [year]. */
    @JvmStatic
    fun getDays(year: Int, month: Int): List<Int> = (1..getMaxDayOfMonth(year, month)).toList()

    /** Weeks 1 to the last week of [year], by this device's calendar rules. */
    @JvmStatic
    fun getWeeks(year: Int): List<Int> {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        return (1..calendar.getActualMaximum(Calendar.WEEK_OF_YEAR)).toList()
    }

    /** The number of days in [month] (1-12) of [year]. */
    @JvmStatic
    fun getMaxDayOfMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /** The first and last day ("yyyy-MM-dd") of [week] of [year], by this device's calendar rules. */
    @JvmStatic
    fun getWeekDateRange(week: Int, year: Int): List<String> {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.WEEK_OF_YEAR, week)
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val formatter = format("yyyy-MM-dd")
        val start = formatter.format(calendar.time)
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        return listOf(start, formatter.format(calendar.time))
    }

    /** "星期一" ... "星期日" for [month] (1-12) [day] of [year]. */
    @JvmStatic
    fun getWeekdayName(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, day)
        return arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")[calendar[Calendar.DAY_OF_WEEK] - 1]
    }
}
