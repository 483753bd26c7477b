/*
 * Centered popup that shows a fixed failure title and a countdown from 3 seconds. A runnable
 * posted on this view redraws the count every second. onShow resets the count and starts it, and
 * onDismiss removes the pending runnable.
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import app.databinding.PayFailScanBinding
import com.lxj.xpopup.core.CenterPopupView
import com.pelvano.wfwh.R

/** Tells that the payment failed, and closes itself after a few seconds. */
class DialogPayFailScan(context: Context) : CenterPopupView(context) {

    private var secondsLeft = 3

    private val tick = object : Runnable {
        override fun run() {
            // The count goes 3, 2, 1. On the third tick it reaches 0, and the popup dismisses
            // instead of redrawing.
            secondsLeft--
            if (secondsLeft <= 0) {
                dismiss()
            } else {
                showSeconds()
                postDelayed(this, 1000)
            }
        }
    }

    private var binding: PayFailScanBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_fail_scan

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.titleText?.text = "支付失败"
    }

    override fun onShow() {
        super.onShow()
        secondsLeft = 3
        showSeconds()
        postDelayed(tick, 1000)
    }

    override fun onDismiss() {
        // Removing the pending tick first stops it from running again after the popup is gone.
        removeCallbacks(tick)
        super.onDismiss()
    }

    private fun showSeconds() {
        binding?.messageText?.text = "${secondsLeft}秒后自动关闭"
    }
}
