/*
 * Picks a business-hours range with four cyclic wheels. setSelectedTime, called before the popup
 * is created, parses a range into the selected array. onCreate reads that array to place the
 * wheels, and confirm formats their current items back into a range string.
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import app.databinding.BusinessTimeDialogBinding
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.CenterPopupView
import com.pelvano.wfwh.R

/**
 * 营业时间：开始和结束的时、分四个滚轮，确定后以 "HH:mm-HH:mm" 回调 [onPick]
 */
class DialogBusinessTime(context: Context, private val onPick: (String) -> Unit) : CenterPopupView(context) {

    /** 开始时、开始分、结束时、结束分 */
    private val selected = intArrayOf(0, 0, 0, 0)

    override fun getImplLayoutId(): Int = R.layout.dialog_business_time

    /**
     * 滚轮初始停在 [time]（"HH:mm-HH:mm"）；格式不对时停在 00:00-00:00
     */
    fun setSelectedTime(time: String): DialogBusinessTime {
        // matchEntire needs the whole trimmed string to fit. "9:05-18:30" gives 9, 5, 18, 30,
        // while "9:05 to 18:30" leaves the array unchanged.
        val match = Regex("(\\d{1,2}):(\\d{1,2})-(\\d{1,2}):(\\d{1,2})").matchEntire(time.trim())
        match?.groupValues?.drop(1)?.forEachIndexed { i, v -> selected[i] = v.toInt() }
        return this
    }

    override fun onCreate() {
        super.onCreate()
        val binding = BusinessTimeDialogBinding.bind(popupImplView)
        val wheels = listOf(binding.startHourWheel, binding.startMinuteWheel, binding.endHourWheel, binding.endMinuteWheel)
        wheels.forEachIndexed { i, wheel ->
            wheel.setCyclic(true)
            // Even indexes are hour wheels with 24 items and odd indexes are minute wheels with
            // 60, matching the order of selected.
            wheel.adapter = TwoDigitAdapter(if (i % 2 == 0) 24 else 60)
            wheel.currentItem = selected[i]
        }
        binding.cancelText.setOnClickListener { dismiss() }
        binding.confirmText.setOnClickListener {
            val picked = wheels.map(WheelView::getCurrentItem)
            dismiss()
            // Each value is zero-padded, so 9, 5, 18, 30 becomes "09:05-18:30".
            onPick(String.format("%02d:%02d-%02d:%02d", picked[0], picked[1], picked[2], picked[3]))
        }
    }

    /** 0 到 count-1，两位数字 */
    private class TwoDigitAdapter(private val count: Int) : WheelAdapter<String> {
        override fun getItemsCount(): Int = count

        override fun getItem(index: Int): String = String.format("%02d", index)

        override fun indexOf(o: String): Int = o.toIntOrNull() ?: -1
    }
}
