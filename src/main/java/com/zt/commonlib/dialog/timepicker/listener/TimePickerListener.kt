package com.zt.commonlib.dialog.timepicker.listener

import android.view.View
import java.util.Date

/** Told of the time picker's choice: while it turns, and when it is confirmed. */
interface TimePickerListener {
    fun onTimeChanged(date: Date)

    fun onTimeConfirm(date: Date, view: View?)
}
