/*
 * Extension functions that let any FragmentActivity pick images from the gallery or take a photo,
 * optionally cropped square, and get back local file paths. Each function first asks XXPermissions
 * for camera and external-storage access, and opens a PictureSelector screen only when every
 * requested permission is granted. The selector's result list is then turned into one path per
 * item, choosing the cropped, then compressed, then real path. That path list is passed to the
 * caller's block together with the raw LocalMedia list, with the activity as receiver.
 */
package com.zt.commonlib.ext

import android.Manifest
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
import com.zt.commonlib.utils.photoutils.SquareCropEngine
import com.zt.commonlib.utils.ToastUtil

/**
 * 打开系统图库选择图片
 */
fun <T : FragmentActivity> T.openSysGallery(
    maxSelect: Int,
    block: T.(ArrayList<String>, ArrayList<LocalMedia>) -> Unit
) {
    // The permission request must succeed before the picker is built, so all picker setup lives
    // inside onGranted; the callback runs later, not during this call.
    XXPermissions.with(this)
        .permission(Manifest.permission.CAMERA)
        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        .request(object : OnPermissionCallback {
            // all is true only when every requested permission was granted; a partial grant falls
            // through to the missing-permission toast and no picker opens.
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // setMinSelectNum(1) together with maxSelect bounds how many images the user may
                // confirm, so result normally holds between 1 and maxSelect items.
                if (all) {
                    //打开相册
                    PictureSelector.create(this@openSysGallery)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(ImageCompressEngine())
                        .setMaxSelectNum(maxSelect)
                        .setMinSelectNum(1)
                        .isOriginalControl(true)
                        .isOpenClickSound(true)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // Cancelling the gallery is silent: block is not called and no toast
                            // is shown, unlike the camera variants.
                            override fun onCancel() {
                            }

                            // The compress engine is set, so compressPath may be filled for each
                            // item; items it did not process keep an empty compressPath.
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // An empty result never reaches block, so callers can rely on
                                // receiving at least one path.
                                if (result.isEmpty()) {
                                    ToastUtil.show("选择图片失败")
                                } else {
                                    // Built in the same order as result, so index i of the path
                                    // list always describes result[i].
                                    val localMeidas = ArrayList<String>()
                                    // Example: two picked images, the first compressed and the
                                    // second not, give [first.compressPath, second.realPath].
                                    result.forEach { localMedia ->
                                        if (!TextUtils.isEmpty(localMedia.compressPath)) {
                                            localMeidas.add(localMedia.compressPath)
                                        } else {
                                            localMeidas.add(localMedia.realPath)
                                        }
                                    }
                                    // block runs with the activity as receiver, so inside it this
                                    // refers to the activity that opened the gallery.
                                    block(localMeidas, result)
                                }
                            }
                        })
                } else {
                    // Reached when only some of the permissions were granted; the picker is not
                    // opened.
                    ToastUtil.show("缺少权限")
                }
            }

            // never is true when the system will no longer show the permission dialog, so asking
            // again would fail without prompting.
            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (never) {
                    // After the toast, the user is sent to the app's system permission settings,
                    // since only a manual grant there can succeed now.
                    ToastUtil.show("被永久拒绝授权，请手动授予录音和日历权限")
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(this@openSysGallery, permissions)
                } else {
                    // A plain denial only shows a toast; calling the function again will show the
                    // permission dialog again.
                    ToastUtil.show("获取权限失败")
                }
            }
        })
}

/**
 * 打开相机
 */
fun <T : FragmentActivity> T.openSysCamera(
    block: T.(ArrayList<String>, ArrayList<LocalMedia>) -> Unit
) {
    // Same permission flow as openSysGallery, but no select limits are needed because the camera
    // returns the photo just taken.
    XXPermissions.with(this)
        .permission(Manifest.permission.CAMERA)
        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        .request(object : OnPermissionCallback {
            // Only a full grant opens the camera; otherwise the missing-permission toast is shown.
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) {
                    //打开相机
                    PictureSelector.create(this@openSysCamera)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(ImageCompressEngine())
                        .isOriginalControl(true)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // Unlike the gallery variants, backing out of the camera shows a toast
                            // and does not call block.
                            override fun onCancel() {
                                ToastUtil.show("取消拍照")
                            }

                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (result.isEmpty()) {
                                    ToastUtil.show("选择图片失败")
                                } else {
                                    // Without a crop engine, only compressPath or realPath can
                                    // apply, in that order of preference.
                                    val localMeidas = ArrayList<String>()
                                    result.forEach { localMedia ->
                                        if (!TextUtils.isEmpty(localMedia.compressPath)) {
                                            localMeidas.add(localMedia.compressPath)
                                        } else {
                                            localMeidas.add(localMedia.realPath)
                                        }
                                    }
                                    // The activity is the receiver of block, the same as in the
                                    // gallery functions.
                                    block(localMeidas, result)
                                }
                            }
                        })
                } else {
                    ToastUtil.show("缺少权限")
                }
            }

            // Denial handling is identical to openSysGallery: permanent denial opens the settings
            // page, other denials only toast.
            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (never) {
                    ToastUtil.show("被永久拒绝授权，请手动授予录音和日历权限")
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(this@openSysCamera, permissions)
                } else {
                    ToastUtil.show("获取权限失败")
                }
            }
        })
}

/**
 * 打开相机拍摄照片
 */
fun <T : FragmentActivity> T.openSysCameraSquare(
    block: T.(ArrayList<String>, ArrayList<LocalMedia>) -> Unit
) {
    // Same as openSysCamera except that the photo also passes through SquareCropEngine before the
    // result is delivered.
    XXPermissions.with(this)
        .permission(Manifest.permission.CAMERA)
        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        .request(object : OnPermissionCallback {
            // The crop engine is attached only inside this granted branch, so no crop happens
            // without full permissions.
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) {
                    //打开相机
                    PictureSelector.create(this@openSysCameraSquare)
                        .openCamera(SelectMimeType.ofImage())
                        .setCropEngine(SquareCropEngine())
                        .setCompressEngine(ImageCompressEngine())
                        .isOriginalControl(true)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // Cancelling here shows the same toast as openSysCamera and skips
                            // block.
                            override fun onCancel() {
                                ToastUtil.show("取消拍照")
                            }

                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (result.isEmpty()) {
                                    ToastUtil.show("选择图片失败")
                                } else {
                                    // With both crop and compress engines set, each item may carry
                                    // a cropped path, a compressed path, or only its real path.
                                    val localMeidas = ArrayList<String>()
                                    result.forEach { localMedia ->
                                        localMedia.apply {
                                            // cutPath is preferred because it holds the
                                            // square-cropped result; if cropping left it empty,
                                            // the compressed path is used, and the real path is
                                            // the last fallback.
                                            if (!TextUtils.isEmpty(cutPath)) {
                                                localMeidas.add(cutPath)
                                            } else if (!TextUtils.isEmpty(compressPath)) {
                                                localMeidas.add(compressPath)
                                            } else {
                                                localMeidas.add(realPath)
                                            }
                                        }
                                    }
                                    // Paths stay in the same order as result, so callers can pair
                                    // each path with its LocalMedia by index.
                                    block(localMeidas, result)
                                }
                            }
                        })
                } else {
                    ToastUtil.show("缺少权限")
                }
            }

            // Permanent denial leads to the app settings page, matching the other three functions.
            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (never) {
                    ToastUtil.show("被永久拒绝授权，请手动授予录音和日历权限")
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(this@openSysCameraSquare, permissions)
                } else {
                    ToastUtil.show("获取权限失败")
                }
            }
        })
}

/**
 * 打开系统图库选择图片并裁剪为正方形
 */
fun <T : FragmentActivity> T.openSysGallerySquare(
    maxSelect: Int,
    block: T.(ArrayList<String>, ArrayList<LocalMedia>) -> Unit
) {
    // Combines the gallery's select limits with square cropping, so each chosen image can be
    // cropped before the list is returned.
    XXPermissions.with(this)
        .permission(Manifest.permission.CAMERA)
        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        .request(object : OnPermissionCallback {
            // Only a full grant opens the gallery; a partial grant shows the missing-permission
            // toast.
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) {
                    //打开相册
                    PictureSelector.create(this@openSysGallerySquare)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCropEngine(SquareCropEngine())
                        .setCompressEngine(ImageCompressEngine())
                        .setMaxSelectNum(maxSelect)
                        .setMinSelectNum(1)
                        .isOriginalControl(true)
                        .isOpenClickSound(true)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // Cancelling is silent here, as in openSysGallery.
                            override fun onCancel() {
                            }

                            // An empty list shows the failure toast and skips block, so block
                            // always gets at least one path.
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (result.isEmpty()) {
                                    ToastUtil.show("选择图片失败")
                                } else {
                                    val localMeidas = ArrayList<String>()
                                    result.forEach { localMedia ->
                                        localMedia.apply {
                                            // Example: one image cropped and a second with no
                                            // cutPath but a compressPath give [first.cutPath,
                                            // second.compressPath].
                                            if (!TextUtils.isEmpty(cutPath)) {
                                                localMeidas.add(cutPath)
                                            } else if (!TextUtils.isEmpty(compressPath)) {
                                                localMeidas.add(compressPath)
                                            } else {
                                                localMeidas.add(realPath)
                                            }
                                        }
                                    }
                                    // Both lists have the same size and order, and the activity is
                                    // the receiver of block.
                                    block(localMeidas, result)
                                }
                            }
                        })
                } else {
                    ToastUtil.show("缺少权限")
                }
            }

            // Same denial handling as the other functions: settings page on permanent denial,
            // toast otherwise.
            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (never) {
                    ToastUtil.show("被永久拒绝授权，请手动授予录音和日历权限")
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(this@openSysGallerySquare, permissions)
                } else {
                    ToastUtil.show("获取权限失败")
                }
            }
        })
}
