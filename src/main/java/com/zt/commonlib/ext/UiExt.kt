/*
 * Lazy view lookups by id on an Activity or View, plus dp and sp to pixel conversion through the
 * application context.
 */
package com.zt.commonlib.ext

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.utils.DisplayUtils

/**
 * UI扩展
 */
fun <T : View> Activity.bindView(@IdRes  res:Int) : Lazy<T> {
    // findViewById runs on first read, so read only after the layout exists.
    return lazy{findViewById<T>(res)}
}
fun dp2px(dp:Float):Int{
    return DisplayUtils.dp2px(BaseApplication.get(),dp)
}
fun sp2px(sp:Float):Int{
    return DisplayUtils.sp2px(BaseApplication.get(),sp)
}
/**
 *
 *找到view的子控件
 */
fun <T : View> View.bindView(@IdRes  res:Int) : Lazy<T> {
    return lazy{findViewById<T>(res)}
}
