/*
 * Launches the activity named by the reified T through an explicit Intent; the first form finishes
 * the caller by default, and the second adds extras and never finishes.
 */
package com.zt.commonlib.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle

inline fun <reified T : Activity> Activity.startActivity(isFinish: Boolean = true) {
    startActivity(Intent(this, T::class.java))
    if (isFinish) finish()
}

inline fun <reified T : Activity> Activity.startActivity(extras: Bundle) {
    startActivity(
        Intent(this, T::class.java).putExtras(
            extras
        )
    )
}
