/*
 * Converts failed-request Throwables into a numeric error code and a user-facing message, and
 * shows that message as a toast. errorMsg starts from the generic text handleNetworkException
 * picks by exception type, then replaces it for HTTP 416, JSON parse failures and server-reported
 * ParseException errors. handleNetworkException reads its strings from BaseApplication resources,
 * and for an unknown host it checks connectivity to choose between two messages.
 */
package com.pelvano.wfwh.network

import com.zt.commonlib.utils.ToastUtil
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.alibaba.fastjson.JSONException
import com.pelvano.wfwh.R
import com.zt.commonlib.base.BaseApplication
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

//扩展Throwable错误码
val Throwable.errorCode: Int
    get() {
        // Inside the ParseException branch, errorCode resolves to the exception's own member, not
        // this extension, so both branches yield the code as a string.
        val code = when (this) {
            is HttpStatusCodeException -> statusCode   //Http状态码错误信息
            is ParseException -> errorCode             //服务器返回的错误码
            else -> "-1"
        }
        // A code that is not numeric falls back to -1; for example "1001" gives 1001 and "abc"
        // gives -1.
        return try {
            code.toInt()
        } catch (ignored: Exception) {
            -1
        }
    }

//扩展Throwable错误信息
val Throwable.errorMsg: String
    get() {
        // Always yields one of the resource strings, so any type not overridden below keeps the
        // generic text from the else branch.
        var message = handleNetworkException(this)

        if (this is HttpStatusCodeException) {
            if ("416".equals(this.statusCode)) //416 Requested Range Not Satisfiable
                message = "请求范围不符合要求"
        } else if (this is JSONException) {
            message = "数据解析失败,请稍后再试"
        } else if (this is ParseException) {    //这里是自己定义的错误异常，判断服务器返回的错误码
            // Uses the server's message, or the error code string when the server sent no message.
            message = this.message ?: this.errorCode
        }
        return message ?: (this.message ?: this.toString())
    }

fun <T> handleNetworkException(throwable: T): String {
    return when (throwable) {
        is java.net.UnknownHostException -> {
            if (!BaseApplication.get().isNetworkConnected())
                BaseApplication.get().getString(R.string.comm_notify_no_network)
            else
                BaseApplication.get().getString(R.string.comm_network_error)
        }

        is java.net.SocketTimeoutException -> {
            BaseApplication.get().getString(R.string.comm_time_out_please_try_again_later)
        }

        is java.util.concurrent.TimeoutException -> {
            BaseApplication.get().getString(R.string.comm_time_out_please_try_again_later)
        }
        is java.net.ConnectException -> {
            BaseApplication.get().getString(R.string.comm_esky_service_exception)
        }
        else -> BaseApplication.get().getString(R.string.comm_network_not_find)
    }
}

/**
 * A missing active network counts as not connected.
 */
private fun Context.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
    return networkInfo?.isAvailable ?: false
}

//显示错误信息
fun Throwable.show() {
    // Toasts the text chosen by errorMsg.
    this.errorMsg?.show()
}

fun String.show() {
    ToastUtil.show(this)
}
