/*
 * Shows short toasts from any thread. show does nothing before init has stored the Application, or
 * for null or empty text. On the main thread it shows the toast at once; from any other thread it
 * posts it to the main looper's handler. An installed style sets gravity and offsets, and
 * showToast and showSuccess just call show.
 */
package com.zt.commonlib.utils

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

/** Short toasts from anywhere, shown on the main thread in the installed [ToastStyle]. */
object ToastUtil {
    private var app: Application? = null
    private var style: ToastStyle? = null
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun setStyle(toastStyle: ToastStyle) {
        style = toastStyle
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val context = app ?: return
        if (TextUtils.isEmpty(text)) return
        val post = Runnable {
            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            style?.let { toast.setGravity(it.gravity, it.xOffset, it.yOffset) }
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) post.run() else main.post(post)
    }

    @JvmStatic
    fun showToast(text: String?) = show(text)

    @JvmStatic
    fun showSuccess(text: String?) = show(text)
}
