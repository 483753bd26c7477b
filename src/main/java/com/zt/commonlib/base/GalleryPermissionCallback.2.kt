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
import com.zt.commonlib.utils.photoutils.GlideEngine
import com.zt.commonlib.utils.photoutils.ImageCompressEngine

/**
 * 图库权限回调
 * */
class GalleryPermissionCallback(private val activity: FragmentActivity, private val maxSelect: Int, private val fragment: BaseFragment) : OnPermissionCallback {
    /**
     * When never is true the system dialog will not ask again, so the user is sent to the app's
     * permission settings page to grant access by hand.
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
        // A partial grant (all false) does not open the gallery.
        if (all) {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(ImageCompressEngine())
                .setMaxSelectNum(maxSelect)
                .setMinSelectNum(1)
                .isOriginalControl(true)
                .isOpenClickSound(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        when {
                            // With an empty result the fragment is not called.
                            result.isEmpty() -> {
                                ToastUtil.show("选择图片失败")
                            }
                            else -> {
                                // Holds one entry per LocalMedia, in the same order as result, so
                                // index i in urls matches result[i]. The compressed path is used
                                // when present, otherwise realPath.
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

                    }

                })
        } else {
            ToastUtil.show("缺少权限")
        }
    }

}
