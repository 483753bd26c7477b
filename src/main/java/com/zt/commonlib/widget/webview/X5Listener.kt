/*
 * Receives the events X5ProgressBarWebView forwards from its web and chrome clients: page start
 * and finish, main-frame load errors, title, icon and load progress.
 */
package com.zt.commonlib.widget.webview

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView

/** What an [X5ProgressBarWebView] reports while it loads a page. */
interface X5Listener {
    fun onReceivedTitle(view: WebView?, title: String?)
    fun onReceivedError(view: WebView?)
    fun onReceivedIcon(view: WebView?, icon: Bitmap?)
    fun onPageFinished(view: WebView?, url: String?)
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onProgressChanged(view: WebView?, progress: Int?)
}
