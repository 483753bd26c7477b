package com.zt.commonlib.base

import com.zt.commonlib.utils.ToastUtil
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.zt.commonlib.utils.photoutils.ImageCompressEngine

/**
 * Results go to CameraResultCallback, so the activity must be a BaseActivity.
 */
/** With [fragment], the pictures go to that fragment instead of the activity. */
class CameraPermissionCallback(private val activity: FragmentActivity, private val fragment: BaseFragment<*, *>? = null) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        // The camera opens only when every requested permission is granted; on a partial grant the
        // library also calls onDenied, which tells the user.
        if (all) {
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageCompressEngine())
                .isOriginalControl(true)
                .forResult(CameraResultCallback(activity, fragment))
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // When permanently denied, the system prompt won't appear again, so the app's permission
        // settings page is opened.
        if (never) {
            ToastUtil.show("被永久拒绝授权，请手动授予录音和日历权限");
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtil.show("获取权限失败");
        }
    }
}
