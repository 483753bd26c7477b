package com.zt.commonlib.base

import com.zt.commonlib.utils.ToastUtil
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zt.commonlib.utils.photoutils.ImageCompressEngine

/**
 * 相机选择权限回调
 * */
class CameraPermissionCallback(private val activity: FragmentActivity, private val fragment: BaseFragment) : OnPermissionCallback {

    /**
     * When never is true the system dialog will not ask again, so the user is sent to the app's
     * permission settings page instead.
     */
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (never) {
            ToastUtil.show("被永久拒绝授权，请手动授予录音和日历权限")
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtil.show("获取权限失败")
        }
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // all is false when only some of the requested permissions were granted; in that case the
        // camera is not opened.
        if (all) {
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageCompressEngine())
                .isOriginalControl(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        when {
                            // With an empty result the fragment is not called at all.
                            result.isEmpty() -> {
                                ToastUtil.show("选择图片失败")
                            }
                            else -> {
                                // Holds one entry per LocalMedia, in the same order as result, so
                                // index i in urls matches result[i]. The compressed file is
                                // preferred, and realPath is used when compressPath is null or
                                // empty.
                                val urls = ArrayList<String?>()
                                for (i in result) {
                                    if (!TextUtils.isEmpty(i.compressPath)) {
                                        urls.add(i.compressPath)
                                    } else {
                                        urls.add(i.realPath)
                                    }
                                }
                                fragment.onImageSelected(urls, result)
                            }
                        }
                    }

                    override fun onCancel() {
                        ToastUtil.show("取消拍照")
                    }
                })
        } else {
            ToastUtil.show("缺少权限")
        }
    }

}
