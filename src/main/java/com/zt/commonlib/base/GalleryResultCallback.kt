/*
 * Receives the images picked in the gallery and passes their file paths and the raw media list to
 * the given fragment, or else to the activity. An empty result only shows a toast, and a cancel
 * does nothing.
 */
package com.zt.commonlib.base

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import com.zt.commonlib.utils.ToastUtil

class GalleryResultCallback(private val activity: FragmentActivity, private val fragment: BaseFragment<*, *>? = null) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        val ext = if (result.isEmpty()) {
            ToastUtil.show("选择图片失败");
            Success(Unit)
        } else {
            OtherWise
        }
        when (ext) {
            is Success<*> -> ext.data
            OtherWise -> {
                // 优先使用压缩后的路径，没有则使用原图路径
                val cutPath = ArrayList<String>()
                result.forEach {
                    // Each path prefers the compressed file: an item with an empty compressPath
                    // falls back to realPath, so the list matches result in size and order.
                    if (!TextUtils.isEmpty(it.compressPath)) {
                        cutPath.add(it.compressPath)
                    } else {
                        cutPath.add(it.realPath)
                    }
                }
                if (fragment != null) fragment.onImageSelected(ArrayList<String?>(cutPath), result)
                else (activity as BaseActivity<*, *>).onImageSelected(cutPath, result)
            }
        }
    }

    override fun onCancel() {

    }


}
