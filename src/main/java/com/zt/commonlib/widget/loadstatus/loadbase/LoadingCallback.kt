/*
 * Loading state from its own layout; tapping it does not trigger a reload.
 */
package com.zt.commonlib.widget.loadstatus.loadbase

import com.zt.commonlib.R
import com.zt.commonlib.widget.loadstatus.callback.Callback

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_status_loading

}
