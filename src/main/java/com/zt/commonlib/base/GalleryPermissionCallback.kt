/*
 * Acts on the outcome of a permission request for the gallery. When all are granted it opens the
 * image picker with Glide thumbnails, compression and a selection range of one to maxSelect, and
 * routes the chosen images to GalleryResultCallback. When denied it shows a toast and, for a
 * permanent denial, opens the system permission settings.
 */
package com.zt.commonlib.base

import com.zt.commonlib.utils.ToastUtil
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.zt.commonlib.utils.photoutils.GlideEngine
import com.zt.commonlib.utils.photoutils.ImageCompressEngine

class GalleryPermissionCallback(
    private val activity: FragmentActivity,
    private val maxSelect: Int,
    private val fragment: BaseFragment<*, *>? = null
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        // The gallery opens only if all permissions were granted; on a partial grant the library
        // also calls onDenied, which tells the user.
        if (all) {
            // 做自己的业务 打开相册
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(ImageCompressEngine())
                .setMaxSelectNum(maxSelect)
                .setMinSelectNum(1)
                .isOriginalControl(true)
                .isOpenClickSound(true)
                .forResult(GalleryResultCallback(activity, fragment))
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // never is true when the user blocked the request from being asked again, so only the
        // settings page can grant it.
        if (never) {
            ToastUtil.show("被永久拒绝授权，请手动授予录音和日历权限");
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtil.show("获取权限失败");
        }
    }
}
