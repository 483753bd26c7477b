package com.pelvano.wfwh.ui.order

import com.zt.commonlib.utils.ToastUtil
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import kotlinx.android.synthetic.main.activity_subscribe_verification.*

class PermissionCallback(private val activity: FragmentActivity) : OnPermissionCallback {
    // Only the camera is requested: it starts once that is granted, else the no-camera toast shows.
    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) {
            // Throws ClassCastException if this callback was created with any other activity.
            activity as SubscribeVerificationActivity

            activity.zxingview.startCamera()
            activity.zxingview.startSpotAndShowRect()
        } else {
            ToastUtil.showToast("无相机权限")
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        ToastUtil.showToast("无相机权限")
    }
}
