/*
 * Centered popup that asks for the shop manager password before refunding one mall order. The
 * trimmed password is MD5-hashed in upper case and sent with mallOrderId, while a shared progress
 * dialog shows. On success the server's message is toasted, the popup closes and onSuccess runs.
 * The request is bound to this view's lifetime through life(this).
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import android.text.TextUtils
import app.databinding.DialogRefundBinding
import com.lxj.xpopup.core.CenterPopupView
import com.maning.mndialoglibrary.MProgressDialog
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.api.OrderApi
import com.rxjava.rxlife.life
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.utils.MD5Utils
import com.zt.commonlib.utils.ToastUtil

/**
 * 退款：输入店长密码，退款成功后回调 [onSuccess]
 */
class DialogRefund(
    context: Context,
    private val mallOrderId: Long,
    private val onSuccess: () -> Unit
) : CenterPopupView(context) {

    companion object {
        @JvmStatic
        fun handleError(info: ErrorInfo) {
            MProgressDialog.dismissProgress()
            info.show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_refund

    override fun onCreate() {
        super.onCreate()
        val binding = DialogRefundBinding.bind(popupImplView)
        binding.closeImage.setOnClickListener { dismiss() }
        binding.confirmText.setOnClickListener {
            val password = binding.remarkEdit.text.toString().trim()
            if (TextUtils.isEmpty(password)) {
                ToastUtil.show("请输入店长密码")
                return@setOnClickListener
            }
            MProgressDialog.showProgress(context)
            OrderApi.refundMallOrder(mallOrderId, MD5Utils.getUpperCaseStringMD5(password)).life(this)
                .subscribe({
                    MProgressDialog.dismissProgress()
                    ToastUtil.show(it)
                    // The popup is dismissed before onSuccess runs, so the caller's follow-up work
                    // starts with the popup already closing.
                    dismiss()
                    onSuccess()
                }, RefundErrorHandler.instance)
        }
    }
}
