package com.zt.commonlib.dialog.timepicker.listener

import java.util.Date

/** Told of the range chosen in a start/end date picker when it is confirmed. */
fun interface OnDateRangeSelectListener {
    fun onDateRangeSelected(start: Date, end: Date)
}
