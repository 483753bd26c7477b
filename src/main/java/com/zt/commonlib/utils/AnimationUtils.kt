package com.zt.commonlib.utils

import android.view.View

object AnimationUtils {

    private const val DURATION = 300L

    /** Shows [view] and fades it in. */
    @JvmStatic
    fun visibleAnimator(view: View?) {
        view ?: return
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION).withEndAction(null).start()
    }

    /** Fades [view] out, then takes it out of the layout (GONE). */
    @JvmStatic
    fun invisibleAnimator(view: View?) {
        view ?: return
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(DURATION).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }
}
