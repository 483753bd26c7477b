package com.pelvano.wfwh.dialog

import android.Manifest
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.maning.mndialoglibrary.b_2
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.network.api.WIFIApi
import com.zt.commonlib.base.BaseActivity
import ei.g_2
import le.T
import sd.j_2
import sd.r0_2
import td.m_2

class DialogWifiAdd(context: Context, shopInfoBean: ShopInfoBean,successCall: (() -> Unit)?=null) : CenterPopupView(context) {
    val shopInfoBean: ShopInfoBean = shopInfoBean
    val successCall: (() -> Unit)?=successCall

    override fun I() {
        super.I()
        mBtnCancel.setOnClickListener { r() }
        // A name that is empty after trimming is rejected before any request is sent.
        mBtnSure.setOnClickListener {
            val name = mEtWifiName.text.toString().trim()
            if (name.isEmpty()) {
                m_2.A("请输入WIFI名称")
                return@setOnClickListener
            }

            b_2.i(context)
            // Name and password are both trimmed, so spaces at either end of a password are never
            // sent.
            WIFIApi.addAndUpdateWifiOb(null,shopInfoBean.shopStoreId,mEtWifiName.text.toString().trim(),
                mEtWifiPass.text.toString().trim()).T(rootView).e({
                b_2.e()
                m_2.A("添加成功")
                // successCall runs only on success and before r(). On failure r() is not called
                // and the entered values remain.
                successCall?.invoke()
                r()
            }, {
                b_2.e()
                it.e()
            })
        }
        // The dialog must be built with a BaseActivity context, or this cast throws
        // ClassCastException.
        var env = (context as BaseActivity<*, *>)
        // Android reports the current SSID only with location permission, so the name can be
        // prefilled only after this grant.
        r0_2.b0(env)
            .s(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
            .g(g_2())
            .t(object : j_2{
                override fun b(permissions: MutableList<String>, all: Boolean) {
                    if (all){
                        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val wifiInfo: WifiInfo? = wifiManager.connectionInfo
                        if (wifiInfo != null) {
                            // A networkId of -1 means no configured network is connected, so
                            // nothing is prefilled.
                            if (wifiInfo.networkId != -1) {
                                // The SSID is reported wrapped in double quotes
                                mEtWifiName.setText(wifiInfo.ssid.replace("\"", "").replace("\"", ""))
                                // This subtracts the two quote characters. For example, "\"Cafe\""
                                // has length 6, so the cursor goes to 4, the end of Cafe.
                                mEtWifiName.setSelection(wifiInfo.ssid.length-2)
                            }
                        }
                    }else{
                        m_2.A("请先开启定位权限")
                    }
                }

                // A denial shows the same prompt as a partial grant in b().
                override fun a(permissions: MutableList<String>, all: Boolean) {
                    m_2.A("请先开启定位权限")
                }

            })

    }

    private val mEtWifiName: EditText by lazy { findViewById(R.id.et_wifi_name) }
    private val mEtWifiPass: EditText by lazy { findViewById(R.id.et_wifi_pass) }
    private val mBtnCancel: TextView by lazy { findViewById(R.id.btn_cancel) }
    private val mBtnSure: TextView by lazy { findViewById(R.id.btn_sure) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wifi_add
    }


}
