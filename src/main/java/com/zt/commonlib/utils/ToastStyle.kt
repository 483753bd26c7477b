package com.zt.commonlib.utils

import android.content.Context
import android.view.Gravity

/** Where the app's toasts show: centred on the screen. */
class ToastStyle(context: Context?) {
    val gravity: Int = Gravity.CENTER
    val xOffset: Int = 0
    val yOffset: Int = 0
}
