package com.zt.commonlib.widget.loadstatus.callback

/** The content itself: no view over it. */
class SuccessCallback : Callback() {
    override fun onCreateView(): Int = 0
}
