/*
 * Callable action that, with no dialog, calls G() on the fragment's refresh layout, then posts an
 * EventBus event with code 10100.
 */
package com.pelvano.wfwh.ui.main.fragment

import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.zt.commonlib.event.MessageEvent
import org.greenrobot.eventbus.EventBus

internal class RefreshAndPostAction(private val fragment: OrderSubListFragment) : () -> Unit {
    override fun invoke() {
        refreshAndPost()
    }

    private fun refreshAndPost() {
        (fragment.view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout).G()
        // Runs only after G() returns; if the cast above throws, no event is posted.
        EventBus.getDefault().post(MessageEvent(10100,fragment.getOrderCategory2()))
    }
}
