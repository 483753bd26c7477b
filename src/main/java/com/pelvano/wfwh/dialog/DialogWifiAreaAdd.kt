package com.pelvano.wfwh.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.maning.mndialoglibrary.b_2
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.network.api.WIFIApi
import le.T
import td.m_2

class DialogWifiAreaAdd(context: Context,shopStoreId: Long,successCall: ((TableInfoBean) -> Unit)?=null) : CenterPopupView(context) {
    val shopStoreId: Long = shopStoreId
    val successCall: ((tableInfo: TableInfoBean) -> Unit)?=successCall

    override fun I() {
        super.I()
        mBtnCancel.setOnClickListener { r() }
        mBtnSure.setOnClickListener {
            // A name that is only whitespace is rejected before any request is sent.
            val name = mEtWifiName.text.toString().trim()
            if (name.isEmpty()) {
                m_2.A("请输入区域名称")
                return@setOnClickListener
            }

            b_2.i(context)
            WIFIApi.createTableOb(null,shopStoreId,mEtWifiName.text.toString().trim()
            ).T(rootView).e({
                b_2.e()
                m_2.A("添加成功")
                // The callback receives the TableInfoBean returned by the request, before r() is
                // called.
                successCall?.invoke(it)
                r()
            }, {
                // r() is not called on failure, so the typed name stays for another attempt.
                b_2.e()
                it.e()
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
