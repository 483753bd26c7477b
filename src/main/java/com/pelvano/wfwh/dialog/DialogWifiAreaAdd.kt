/*
 * Popup that creates a named area for a store. Confirming with a non-empty trimmed name shows a
 * progress dialog and calls WIFIApi.createTableOb with a null first argument, shopStoreId and the
 * name, with the subscription bound to rootView via life; cancel just closes.
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.maning.mndialoglibrary.MProgressDialog
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.network.api.WIFIApi
import com.pelvano.wfwh.network.show
import com.rxjava.rxlife.life
import com.zt.commonlib.utils.ToastUtil

/**
 * successCall is optional; when it is null, a successful request only shows the toast and
 * dismisses.
 */
class DialogWifiAreaAdd(context: Context,shopStoreId: Long,successCall: ((TableInfoBean) -> Unit)?=null) : CenterPopupView(context) {
    val shopStoreId: Long = shopStoreId
    val successCall: ((tableInfo: TableInfoBean) -> Unit)?=successCall

    override fun onCreate() {
        super.onCreate()
        mBtnCancel.setOnClickListener { dismiss() }
        mBtnSure.setOnClickListener {
            // Whitespace-only input trims to empty and is rejected before any request is sent.
            val name = mEtWifiName.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.show("请输入区域名称")
                return@setOnClickListener
            }

            // The progress dialog is shown before the request starts and is dismissed in both the
            // success and the error branch.
            MProgressDialog.showProgress(context)
            WIFIApi.createTableOb(null,shopStoreId,mEtWifiName.text.toString().trim()
            ).life(rootView).subscribe({
                MProgressDialog.dismissProgress()
                ToastUtil.show("添加成功")
                // The callback receives the TableInfoBean returned by the request, before dismiss()
                // is called.
                successCall?.invoke(it)
                dismiss()
            }, {
                // dismiss() is not called on failure, so the typed name stays for another attempt.
                MProgressDialog.dismissProgress()
                it.show()
            })

        }

    }

    private val mEtWifiName: EditText by lazy { findViewById(R.id.et_wifi_name) }
    private val mBtnCancel: TextView by lazy { findViewById(R.id.btn_cancel) }
    private val mBtnSure: TextView by lazy { findViewById(R.id.btn_sure) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wifi_area_add
    }


}
