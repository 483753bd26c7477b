/*
 * Popup for adding a WiFi network to a shop, with name and password fields. On creation it wires
 * the buttons and asks for fine location; when that is granted, the name field is prefilled with
 * the SSID of the connected network. Confirming with a non-empty trimmed name shows a progress
 * dialog and sends the shop id, name and password through WIFIApi.addAndUpdateWifiOb, with the
 * subscription bound to rootView via life. Success shows a toast, runs successCall and closes the
 * popup; failure only hides the progress and shows the error.
 */
package com.pelvano.wfwh.dialog

import android.Manifest
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.widget.EditText
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.CenterPopupView
import com.maning.mndialoglibrary.MProgressDialog
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.network.api.WIFIApi
import com.pelvano.wfwh.network.show
import com.rxjava.rxlife.life
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.permission.PermissionInterceptor
import com.zt.commonlib.utils.ToastUtil

class DialogWifiAdd(context: Context, shopInfoBean: ShopInfoBean,successCall: (() -> Unit)?=null) : CenterPopupView(context) {
    val shopInfoBean: ShopInfoBean = shopInfoBean
    val successCall: (() -> Unit)?=successCall

    override fun onCreate() {
        super.onCreate()
        mBtnCancel.setOnClickListener { dismiss() }
        mBtnSure.setOnClickListener {
            val name = mEtWifiName.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.show("请输入WIFI名称")
                return@setOnClickListener
            }

            MProgressDialog.showProgress(context)
            // Both values are trimmed again here, so the name equals the checked one; the password
            // may be empty, since it is never checked.
            WIFIApi.addAndUpdateWifiOb(null,shopInfoBean.shopId,mEtWifiName.text.toString().trim(),
                mEtWifiPass.text.toString().trim()).life(rootView).subscribe({
                MProgressDialog.dismissProgress()
                ToastUtil.show("添加成功")
                // successCall runs only on success and before dismiss(). On failure dismiss() is
                // not called and the entered values remain.
                successCall?.invoke()
                dismiss()
            }, {
                MProgressDialog.dismissProgress()
                it.show()
            })
        }
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException before
        // the permission request is made.
        var activity = (context as BaseActivity<*, *>)
        XXPermissions.with(activity)
            .permission(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback{
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // With a single permission requested, all is true only when fine location was
                    // granted.
                    if (all){
                        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val wifiInfo: WifiInfo? = wifiManager.connectionInfo
                        if (wifiInfo != null) {
                            // A networkId of -1 means the device is not connected to a configured
                            // network, so the field is left empty.
                            if (wifiInfo.networkId != -1) {
                                // The SSID is reported wrapped in double quotes
                                mEtWifiName.setText(wifiInfo.ssid.replace("\"", "").replace("\"", ""))
                                // For a reported SSID of "\"Cafe\"" (length 6), the cursor goes to
                                // 4, the end of the unquoted text "Cafe".
                                mEtWifiName.setSelection(wifiInfo.ssid.length-2)
                            }
                        }
                    }else{
                        ToastUtil.show("请先开启定位权限")
                    }
                }

                // A denial shows the same prompt as a partial grant in onGranted().
                override fun onDenied(permissions: MutableList<String>, all: Boolean) {
                    ToastUtil.show("请先开启定位权限")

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
