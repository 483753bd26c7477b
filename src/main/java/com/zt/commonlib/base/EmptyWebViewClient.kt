/*
 * Gives WebViewClient empty page-start, page-finish and load-error callbacks, so none of these
 * events triggers any action in a WebView using it.
 */
package com.zt.commonlib.base

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class EmptyWebViewClient : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinished(view: WebView?, url: String?) {

    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

    }
}
