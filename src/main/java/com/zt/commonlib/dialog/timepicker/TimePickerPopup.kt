package com.zt.commonlib.dialog.timepicker

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.zt.commonlib.R
import com.zt.commonlib.dialog.timepicker.listener.TimePickerListener
import java.util.Calendar

/**
 * Bottom sheet to pick a date (and time, by [Mode]) on number wheels, optionally within a range.
 * "确定" hands the choice to the [TimePickerListener] and closes.
 */
class TimePickerPopup(context: Context) : BottomPopupView(context) {

    /** The columns shown: year, month, day, hour, minute, second, from the left. */
    enum class Mode(val columns: Int) { Y(1), YM(2), YMD(3), YMDH(4), YMDHM(5), YMDHMS(6) }

    private var mode = Mode.YMD
    private var date: Calendar = Calendar.getInstance()
    private var start: Calendar? = null
    private var end: Calendar? = null
    private var listener: TimePickerListener? = null
    private val wheels = ArrayList<NumberPicker>()

    fun setMode(mode: Mode): TimePickerPopup = apply { this.mode = mode }

    fun setDefaultDate(date: Calendar): TimePickerPopup = apply { this.date = date.clone() as Calendar }

    /** The earliest and latest time that can be picked. */
    fun setDateRang(start: Calendar?, end: Calendar?): TimePickerPopup = apply {
        this.start = start
        this.end = end
    }

    fun setTimePickerListener(listener: TimePickerListener): TimePickerPopup = apply { this.listener = listener }

    override fun getImplLayoutId(): Int = R.layout.dialog_time_picker

    override fun onCreate() {
        super.onCreate()
        start?.let { if (date.before(it)) date = it.clone() as Calendar }
        end?.let { if (date.after(it)) date = it.clone() as Calendar }
        val container = findViewById<LinearLayout>(R.id.ll_time_wheels)
        for (i in 0 until mode.columns) {
            val wheel = NumberPicker(context)
            wheel.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wheel.setOnValueChangedListener { _, _, _ -> onWheel() }
            container.addView(wheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            wheels.add(wheel)
        }
        applyDate()
        findViewById<TextView>(R.id.btn_time_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_time_confirm).setOnClickListener { v ->
            readWheels()
            listener?.onTimeConfirm(date.time, v)
            dismiss()
        }
    }

    /** The fields of each column, in order. */
    private val fields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )

    private fun onWheel() {
        readWheels()
        applyDate()
        listener?.onTimeChanged(date.time)
    }

    /** The time the wheels show, kept within the range. */
    private fun readWheels() {
        val picked = Calendar.getInstance()
        picked.clear()
        for (i in wheels.indices) {
            val field = fields[i]
            // The day is set last, after the month it belongs to is known.
            if (field == Calendar.DAY_OF_MONTH) continue
            picked.set(field, if (field == Calendar.MONTH) wheels[i].value - 1 else wheels[i].value)
        }
        if (wheels.size > 2) {
            picked.set(Calendar.DAY_OF_MONTH, minOf(wheels[2].value, picked.getActualMaximum(Calendar.DAY_OF_MONTH)))
        } else {
            picked.set(Calendar.DAY_OF_MONTH, 1)
        }
        date = picked
        start?.let { if (date.before(it)) date = it.clone() as Calendar }
        end?.let { if (date.after(it)) date = it.clone() as Calendar }
    }

    /** Sets each column's range (narrowed by the date range) and value from [date]. */
    private fun applyDate() {
        for (i in wheels.indices) {
            val field = fields[i]
            var min = if (field == Calendar.YEAR) 1900 else date.getActualMinimum(field)
            var max = if (field == Calendar.YEAR) 2100 else date.getActualMaximum(field)
            val s = start
            val e = end
            if (s != null && sameUpTo(date, s, i)) min = maxOf(min, s.get(field))
            if (e != null && sameUpTo(date, e, i)) max = minOf(max, e.get(field))
            val shift = if (field == Calendar.MONTH) 1 else 0
            val wheel = wheels[i]
            wheel.minValue = 0
            wheel.maxValue = 0
            wheel.minValue = min + shift
            wheel.maxValue = max + shift
            wheel.value = date.get(field) + shift
        }
    }

    /** Whether [a] and [b] agree in every column left of column [column]. */
    private fun sameUpTo(a: Calendar, b: Calendar, column: Int): Boolean =
        (0 until column).all { a.get(fields[it]) == b.get(fields[it]) }
}
