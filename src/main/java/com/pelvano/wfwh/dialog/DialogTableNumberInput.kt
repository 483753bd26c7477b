/*
 * Centered popup that takes a table count as text and asks the server to create that many shop
 * tables. Only empty input is rejected here, and the trimmed string is sent unchanged. A progress
 * dialog covers the request, which is tied to this view's lifetime. On success the popup closes
 * and onSuccess runs.
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.maning.mndialoglibrary.MProgressDialog
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.api.TableApi
import com.rxjava.rxlife.life
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.utils.ToastUtil

/**
 * 自动生成桌位：输入数量，生成成功后关闭并回调 [onSuccess]
 */
class DialogTableNumberInput(context: Context, private val onSuccess: () -> Unit) : CenterPopupView(context) {

    companion object {
        @JvmStatic
        fun handleError(info: ErrorInfo) {
            // Hides the shared progress dialog first, so an error does not leave it showing over
            // the popup.
            MProgressDialog.dismissProgress()
            info.show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_table_number_input

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_table_number)
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_sure).setOnClickListener {
            val count = input.text.toString().trim()
            if (TextUtils.isEmpty(count)) {
                ToastUtil.show("请输入生成的桌位数量")
                return@setOnClickListener
            }
            MProgressDialog.showProgress(context)
            TableApi.autoCreateEdcShopTable(count).life(this)
                .subscribe({
                    MProgressDialog.dismissProgress()
                    dismiss()
                    onSuccess()
                }, TableNumberInputErrorHandler.instance)
        }
    }
}
