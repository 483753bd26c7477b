/*
 * Forwards a retry tap from the load-status widget to its GoodsSortActivity, which reloads goods
 * with true.
 */
package com.pelvano.wfwh.ui.goods

import android.view.View
import com.zt.commonlib.widget.loadstatus.callback.Callback

internal class ReloadListener(private val activity: GoodsSortActivity) : Callback.OnReloadListener {
    override fun onReload(view: View) {
        activity.reloadGoods(true)
    }

}
