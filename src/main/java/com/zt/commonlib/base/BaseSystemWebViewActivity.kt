/*
 * Shows a web page or inline HTML in a system WebView on a screen built on BaseActivity. Callers
 * start it through the companion helpers, which store the title, a URL-or-HTML flag and the
 * content as intent extras. initWebView reads these back through the lazy getters, configures the
 * WebView, and loads the content as a URL or as HTML. Any title shown is cut to six characters
 * plus "...", and a title passed in wins over the page's own title. Back steps through page
 * history first, the toolbar icon reloads, the close button finishes, and onDestroy tears the
 * WebView down.
 */
package com.zt.commonlib.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.zt.commonlib.R

/**
 * 系统内置浏览器Activity
 */
class BaseSystemWebViewActivity : BaseActivity<NoViewModel, ViewDataBinding>() {

    /**
     * Extra keys shared by both launch helpers and the lazy readers below; the writers and readers
     * must use the same keys.
     */
    companion object {
        private const val KEY_WEB_VIEW_TITLE = "KEY_WEB_VIEW_TITLE"
        private const val KEY_WEB_VIEW_IS_URL = "KEY_WEB_VIEW_IS_URL"
        private const val KEY_WEB_VIEW_CONTENT = "KEY_WEB_VIEW_CONTENT"

        /**
         * Starts this screen. urlContent is loaded as a URL, or as HTML when isUrl is false; a null title lets the
         * page's own title be shown instead.
         */
        fun launch(activity: Context, urlContent: String, title: String? = null, isUrl: Boolean = true) {
            val intent = Intent(activity, BaseSystemWebViewActivity::class.java)
            intent.putExtra(KEY_WEB_VIEW_TITLE, title)
            intent.putExtra(KEY_WEB_VIEW_IS_URL, isUrl)
            intent.putExtra(KEY_WEB_VIEW_CONTENT, urlContent)
            activity.startActivity(intent)
        }

        /**
         * Builds the same intent as launch, so both entry points open the screen identically.
         */
        fun launchFromFragmentActivity(activity: FragmentActivity, urlContent: String, title: String? = null, isUrl: Boolean = true) {
            val intent = Intent(activity, BaseSystemWebViewActivity::class.java)
            intent.putExtra(KEY_WEB_VIEW_TITLE, title)
            intent.putExtra(KEY_WEB_VIEW_IS_URL, isUrl)
            intent.putExtra(KEY_WEB_VIEW_CONTENT, urlContent)
            activity.startActivity(intent)
        }

    }

    /**
     * 获取url字符串内容
     */
    fun getContentText(): String {
        return contentLazy.value
    }

    /**
     * Read on first access only; a missing extra becomes an empty string, so getContentText never
     * returns null.
     */
    private val contentLazy = lazy {
        intent.getStringExtra(KEY_WEB_VIEW_CONTENT) ?: ""
    }

    /**
     * Null when the caller passed no title; code below treats null and empty alike through
     * TextUtils.isEmpty.
     */
    private val titleLazy = lazy {
        intent.getStringExtra(KEY_WEB_VIEW_TITLE)
    }

    /**
     * 获取标题
     */
    fun getTitleText(): String? {
        return titleLazy.value
    }

    override fun onBeforeInit(bundle: Bundle?) {
    }

    override fun bindListeners(bundle: Bundle?) {
        findViewById<ImageButton>(R.id.btn_close).setOnClickListener(::onCloseClicked)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initWebView(bundle: Bundle?) {
        // Example: "Settings page" is 13 characters and becomes "Settin..."; a title of exactly 6
        // characters is kept whole.
        if (!TextUtils.isEmpty(getTitleText())) {
            getTitleText()?.let {
                title = if (it.length > 6) {
                    it.subSequence(0, 6).toString() + "..."
                } else {
                    it
                }
            }
        }
        window.setFormat(PixelFormat.TRANSLUCENT)
        val webView = findViewById<WebView>(R.id.webview)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.builtInZoomControls = true
        webView?.settings?.allowFileAccess = true
        webView?.settings?.savePassword = false
        webView?.settings?.setSupportZoom(false)
        // Overrides the builtInZoomControls = true set above, and zoom support is off, so no zoom
        // controls appear.
        webView?.settings?.builtInZoomControls = false
        webView?.settings?.displayZoomControls = false
        // Each load skips the cache and fetches the content again.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.webViewClient = EmptyWebViewClient()
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Without a title passed in, each page title is shown truncated, or null if the
                // page gives none; otherwise the passed title is applied again so page titles
                // never replace it.
                if (TextUtils.isEmpty(getTitleText())) {
                    this@BaseSystemWebViewActivity.title = if (title != null && title.length > 6) {
                        title.subSequence(0, 6).toString() + "..."
                    } else {
                        title
                    }
                } else {
                    getTitleText()?.let {
                        this@BaseSystemWebViewActivity.title = if (it.length > 6) {
                            it.subSequence(0, 6).toString() + "..."
                        } else {
                            it
                        }
                    }
                }
            }
        }
        // A missing flag defaults to true, matching launch's default, so the content is then
        // treated as a URL.
        if (intent.getBooleanExtra(KEY_WEB_VIEW_IS_URL, true)) {
            webView?.loadUrl(getContentText())
        } else {
            // Content is treated as UTF-8 HTML with no base URL, so relative links in it have
            // nothing to resolve against.
            webView?.loadDataWithBaseURL(null, getContentText(), "text/html", "utf-8", null)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.comm_activity_system_webview
    }

    /**
     * Only when the WebView has no earlier page does back fall through to the normal activity
     * behaviour.
     */
    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webview)
        webView?.let {
            if (it.canGoBack()) {
                it.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onRefreshClicked(view: View) {
        findViewById<WebView>(R.id.webview)?.reload()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val item_1 = menu.findItem(R.id.item_1)
        item_1?.setActionView(R.layout.toolbar_action_view_image)
        // The refresh icon is a custom action view, so its click is handled on the image rather
        // than through onOptionsItemSelected.
        val refresh = item_1?.actionView?.findViewById<ImageView>(R.id.image)
        refresh?.let {
            it.setImageResource(R.mipmap.comm_icon_refresh)
            it.setOnClickListener(::onRefreshClicked)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Loading is stopped and child views removed before destroy; any error is printed, and the
        // finally block makes sure super.onDestroy still runs.
        try {
            val webView: WebView? = findViewById<WebView>(R.id.webview)
            webView?.stopLoading()
            webView?.removeAllViewsInLayout()
            webView?.removeAllViews()
            CookieSyncManager.getInstance().stopSync()
            webView?.destroy()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

}
