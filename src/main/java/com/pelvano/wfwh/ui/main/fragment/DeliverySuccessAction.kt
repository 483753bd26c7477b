/*
 * Callable action that shows a "发货成功" success dialog on the given OrderSubListFragment; the dialog
 * callback calls G() on the refresh layout, then posts an EventBus message.
 */
package com.pelvano.wfwh.ui.main.fragment

import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.zt.commonlib.event.MessageEvent
import org.greenrobot.eventbus.EventBus

internal class DeliverySuccessAction(private val fragment: OrderSubListFragment) : () -> Unit {
    override fun invoke() {
        showDeliverySuccess()
    }

    private fun showDeliverySuccess() {
        // Inside the callback, the cast throws unless the fragment's view exists and holds a
        // SmartRefreshLayout with id refreshLayout.
        fragment.showSuccessMsgDialog("发货成功") {
            (fragment.view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout).G()
            EventBus.getDefault().post(MessageEvent(10100,fragment.getOrderCategory2()))
        }
    }
}
