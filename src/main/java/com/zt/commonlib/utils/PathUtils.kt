package com.zt.commonlib.utils

import android.content.Context

object PathUtils {
    /** The app's cache folder. */
    @JvmStatic
    fun getAppCachePath(context: Context): String = context.cacheDir.absolutePath
}
