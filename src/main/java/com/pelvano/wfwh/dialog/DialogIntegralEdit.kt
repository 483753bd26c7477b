/*
 * Changes a member's points from a centred popup. setType and setScore run before creation.
 * onCreate titles the popup from the type and shows the current points, and submit checks the
 * entered value before sending it to the server.
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.api.VipApi
import com.rxjava.rxlife.life
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Adds (type 1) or takes (type 2) points from a member. [onChanged] runs once the server has
 * taken the change.
 */
class DialogIntegralEdit(
    private val activity: FragmentActivity,
    private val shopMemberId: Long,
    private val onChanged: () -> Unit
) : CenterPopupView(activity as Context) {

    private var type = 1
    private var score = 0

    fun setType(type: Int): DialogIntegralEdit = apply { this.type = type }

    /** The member's points now. */
    fun setScore(score: Int): DialogIntegralEdit = apply { this.score = score }

    override fun getImplLayoutId(): Int = R.layout.dialog_integral_edit

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_integral_title).text = if (type == 1) "增加积分" else "减少积分"
        findViewById<TextView>(R.id.tv_integral_now).text = "当前积分：$score"
        findViewById<TextView>(R.id.btn_integral_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_integral_sure).setOnClickListener { submit() }
    }

    private fun submit() {
        val value = findViewById<EditText>(R.id.et_integral_value).text.toString().trim().toIntOrNull()
        // Blank, non-integer, zero and negative values are refused before any request is made.
        if (value == null || value <= 0) {
            ToastUtil.show("请输入积分")
            return
        }
        // Only taking points is capped by the score shown. With a score of 50, taking 60 is
        // refused and taking 50 goes through.
        if (type == 2 && value > score) {
            ToastUtil.show("积分不足")
            return
        }
        // Results come back on the main thread for the toast and dismiss, and life(activity) ends
        // the subscription with the activity's lifecycle.
        VipApi.modifyScore(shopMemberId, value, type)
            .observeOn(AndroidSchedulers.mainThread())
            .life(activity)
            .subscribe({
                ToastUtil.show("操作成功")
                dismiss()
                onChanged()
            }, IntegralEditErrorHandler.instance)
    }

    companion object {
        /** A refused change: the server's message. */
        @JvmStatic
        fun handleError(info: ErrorInfo) {
            ToastUtil.show(info.errorMsg)
        }
    }
}
