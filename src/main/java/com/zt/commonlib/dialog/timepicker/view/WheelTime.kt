/*
 * Six date-time wheels built into the given container, with type choosing which ones are visible.
 * current is the one source of truth. setPicker and every wheel scroll build a Calendar, fit the
 * day into its month, clamp the result into the range and store it in current; applyWheels then
 * refills each wheel's choices and selection from it. values keeps the numbers behind each wheel's
 * text items so that a scroll can be turned back into calendar fields. lunarMode is only stored
 * and read back.
 */
package com.zt.commonlib.dialog.timepicker.view

import android.view.Gravity
import android.widget.LinearLayout
import com.contrarywind.view.WheelView
import com.zt.commonlib.dialog.timepicker.adapter.ArrayWheelAdapter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 年月日时分秒滚轮：在给定的容器里放六个 [WheelView]（[type] 决定哪几个显示），
 * 可限定年份或日期范围；滚动后回调 [setSelectChangeCallback]，[getTime] 取选中的时间。
 * 只提供公历。
 */
class WheelTime(
    private val view: LinearLayout,
    private val type: BooleanArray,
    private val gravity: Int = Gravity.CENTER,
    private val textSize: Int = 18
) {

    /**
     * Told after a wheel scroll, once current has been updated; getTime then gives the result.
     */
    fun interface ISelectTimeCallback {
        fun onTimeSelectChanged()
    }

    companion object {
        @JvmField
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        private const val DEFAULT_START_YEAR = 1900
        private const val DEFAULT_END_YEAR = 2100

        /** The calendar field of each wheel, from the left. */
        private val FIELDS = intArrayOf(
            Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
        )
    }

    private val wheels = ArrayList<WheelView>()
    private var callback: ISelectTimeCallback? = null
    private var lunarMode = false
    /**
     * Year wheel bounds; setRangDate overwrites either one with the year of the matching side of
     * the range.
     */
    private var startYear = DEFAULT_START_YEAR
    private var endYear = DEFAULT_END_YEAR
    private var rangeStart: Calendar? = null
    private var rangeEnd: Calendar? = null
    private var cyclic = true

    /** The time shown, always within the range. */
    private val current: Calendar = Calendar.getInstance()

    /** The values each wheel offers now (month 1-12). */
    private val values = Array(6) { emptyList<Int>() }

    init {
        view.gravity = gravity
        for (i in 0 until 6) {
            val wheel = WheelView(view.context)
            wheel.setTextSize(textSize.toFloat())
            wheel.setOnItemSelectedListener { onWheel() }
            // The year wheel is given 1.4 times the width of each other wheel.
            view.addView(wheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, if (i == 0) 1.4f else 1f))
            // A type array shorter than six hides the missing columns. Hidden wheels still exist,
            // and onWheel still reads their selections.
            wheel.visibility = if (type.getOrElse(i) { false }) android.view.View.VISIBLE else android.view.View.GONE
            wheels.add(wheel)
        }
    }

    fun setSelectChangeCallback(callback: ISelectTimeCallback?) {
        this.callback = callback
    }

    fun setLunarMode(lunarMode: Boolean) {
        this.lunarMode = lunarMode
    }

    fun isLunarMode(): Boolean = lunarMode

    fun setStartYear(startYear: Int) {
        this.startYear = startYear
    }

    fun setEndYear(endYear: Int) {
        this.endYear = endYear
    }

    /** The earliest and latest time that can be picked; null leaves that side open. */
    fun setRangDate(start: Calendar?, end: Calendar?) {
        rangeStart = start
        rangeEnd = end
        start?.let { startYear = it.get(Calendar.YEAR) }
        end?.let { endYear = it.get(Calendar.YEAR) }
    }

    /** Puts the wheels on the given time ([month] counted from 0). */
    fun setPicker(year: Int, month: Int, day: Int, hours: Int, minute: Int, seconds: Int) {
        current.clear()
        // The day starts at 1 so that the month is settled before its length is read; e.g. 2023,
        // month 1 (February), day 31 becomes day 28.
        current.set(year, month, 1, hours, minute, seconds)
        current.set(Calendar.DAY_OF_MONTH, minOf(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)))
        clamp(current)
        applyWheels()
    }

    fun setLabels(year: String?, month: String?, day: String?, hours: String?, minute: String?, seconds: String?) {
        arrayOf(year, month, day, hours, minute, seconds).forEachIndexed { i, label -> wheels[i].setLabel(label) }
    }

    fun setItemsVisible(count: Int) = wheels.forEach { it.setItemsVisibleCount(count) }

    fun setAlphaGradient(alphaGradient: Boolean) = wheels.forEach { it.setAlphaGradient(alphaGradient) }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
        wheels.forEach { it.setCyclic(cyclic) }
    }

    fun setDividerColor(color: Int) = wheels.forEach { it.setDividerColor(color) }

    fun setDividerType(dividerType: WheelView.DividerType) = wheels.forEach { it.setDividerType(dividerType) }

    fun setLineSpacingMultiplier(lineSpacing: Float) = wheels.forEach { it.setLineSpacingMultiplier(lineSpacing) }

    fun setTextColorOut(color: Int) = wheels.forEach { it.setTextColorOut(color) }

    fun setTextColorCenter(color: Int) = wheels.forEach { it.setTextColorCenter(color) }

    /** true: the label is drawn only beside the middle item; false: beside every item. */
    fun isCenterLabel(isCenterLabel: Boolean) = wheels.forEach { it.isCenterLabel(isCenterLabel) }

    /** The time shown, as [dateFormat] text. */
    fun getTime(): String = dateFormat.format(current.time)

    private fun onWheel() {
        // Read every wheel, then fit the day into the month and the whole into the range.
        val picked = Calendar.getInstance()
        picked.clear()
        // Each wheel's selected index maps back through values. If the index is outside that list,
        // the field from current is kept; months come back as 1-12, hence the - 1 below.
        val read = IntArray(6) { i -> values[i].getOrElse(wheels[i].currentItem) { current.get(FIELDS[i]) } }
        picked.set(read[0], read[1] - 1, 1, read[3], read[4], read[5])
        picked.set(Calendar.DAY_OF_MONTH, minOf(read[2], picked.getActualMaximum(Calendar.DAY_OF_MONTH)))
        clamp(picked)
        // Copying the millis keeps current the same object.
        current.timeInMillis = picked.timeInMillis
        applyWheels()
        callback?.onTimeSelectChanged()
    }

    private fun clamp(c: Calendar) {
        // The range is applied first. The year bounds then move only the year field, leaving month
        // and day as they are; e.g. 1850-06-15 with startYear 1900 becomes 1900-06-15.
        rangeStart?.let { if (c.before(it)) c.timeInMillis = it.timeInMillis }
        rangeEnd?.let { if (c.after(it)) c.timeInMillis = it.timeInMillis }
        if (c.get(Calendar.YEAR) < startYear) c.set(Calendar.YEAR, startYear)
        if (c.get(Calendar.YEAR) > endYear) c.set(Calendar.YEAR, endYear)
    }

    /** Fills each wheel with the values allowed around [current] and selects its value. */
    private fun applyWheels() {
        for (i in 0 until 6) {
            val field = FIELDS[i]
            val shift = if (field == Calendar.MONTH) 1 else 0
            // Years use the configured bounds; the other fields use the limits current allows, so
            // the day wheel ends at the last day of the month shown.
            var min = if (field == Calendar.YEAR) startYear else current.getActualMinimum(field)
            var max = if (field == Calendar.YEAR) endYear else current.getActualMaximum(field)
            // A side of the range narrows a wheel only while every wheel to its left matches that
            // side. With a range starting 2020-03-10, the months start at March only in 2020, and
            // the days start at 10 only in March 2020.
            rangeStart?.let { if (sameUpTo(current, it, i)) min = maxOf(min, it.get(field)) }
            rangeEnd?.let { if (sameUpTo(current, it, i)) max = minOf(max, it.get(field)) }
            val list = (min..max).map { it + shift }
            values[i] = list
            // Years are shown as they are; other fields are padded to two digits, e.g. month 3 as
            // "03".
            wheels[i].adapter = ArrayWheelAdapter(list.map { if (field == Calendar.YEAR) "$it" else String.format(Locale.getDefault(), "%02d", it) })
            // coerceAtLeast puts a value missing from the list on the first item instead of -1.
            wheels[i].currentItem = list.indexOf(current.get(field) + shift).coerceAtLeast(0)
        }
    }

    /** Whether [a] and [b] agree in every wheel left of wheel [index]. */
    private fun sameUpTo(a: Calendar, b: Calendar, index: Int): Boolean =
        (0 until index).all { a.get(FIELDS[it]) == b.get(FIELDS[it]) }
}
