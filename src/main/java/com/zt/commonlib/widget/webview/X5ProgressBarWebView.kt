/*
 * Stacks an X5 WebView and a horizontal ProgressBar in a FrameLayout, with JavaScript turned on.
 * setListener installs a web client and a chrome client. These drive the bar's visibility and
 * progress, then forward each event to the given X5Listener.
 */
package com.zt.commonlib.widget.webview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/** An X5 web view with a thin progress bar over its top edge while a page loads. */
class X5ProgressBarWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val webView: WebView = WebView(context)
    val progressBar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        webView.settings.javaScriptEnabled = true
        addView(webView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // A max of 100 matches the 0 to 100 progress the chrome client reports.
        progressBar.max = 100
        // Added after the web view so it draws on top; its height is 3 dp turned into px with the
        // screen density.
        addView(progressBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (3 * resources.displayMetrics.density).toInt()))
    }

    fun setListener(listener: X5Listener) {
        // Each call replaces both clients, so only the latest listener receives events.
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
                listener.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
                listener.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only main-frame failures are reported, and a null request counts as one; errors
                // in images or other subresources are not passed on.
                if (request?.isForMainFrame != false) listener.onReceivedError(view)
            }
        })
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) = listener.onReceivedTitle(view, title)

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) = listener.onReceivedIcon(view, icon)

            override fun onProgressChanged(view: WebView?, progress: Int) {
                progressBar.progress = progress
                listener.onProgressChanged(view, progress)
            }
        })
    }
}
