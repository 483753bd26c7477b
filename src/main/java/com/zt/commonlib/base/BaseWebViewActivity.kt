/*
 * Shows either a remote page or an inline HTML string in an X5 web view, chosen by intent extras
 * that the companion start helpers set. On first use, initView reads those extras lazily, sets the
 * title, turns off caching, hooks page-title updates and then loads the content. Back presses walk
 * the page history before closing the screen, the toolbar refresh icon reloads the page, and
 * onDestroy releases the web view.
 */
package com.zt.commonlib.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.zt.commonlib.R
import com.zt.commonlib.databinding.ActivityBaseWebviewBinding
import com.zt.commonlib.ext.otherwise
import com.zt.commonlib.ext.yes
import com.zt.commonlib.widget.webview.X5Listener
import com.zt.commonlib.widget.webview.X5ProgressBarWebView

class BaseWebViewActivity : BaseActivity<NoViewModel, ActivityBaseWebviewBinding>() {
    /**
     * Both extras are read from the launching intent on first access and are null when the caller
     * left them out.
     */
    private val mUrlContent by lazy { intent.getStringExtra("KEY_WEB_VIEW_CONTENT") }
    private val mViewTitle by lazy { intent.getStringExtra("KEY_WEB_VIEW_TITLE") }
    private val mX5ProgressBarWebView by lazy {
        mBinding?.webview
    }
    /**
     * This stays null when the binding or its inner view is null, and every later call goes
     * through ?. so it then does nothing.
     */
    private val mWebView by lazy {
        mX5ProgressBarWebView?.webView
    }

    override fun layoutId(): Int = R.layout.activity_base_webview

    override fun initView(savedInstanceState: Bundle?) {
        (TextUtils.isEmpty(mViewTitle)).yes {
        }.otherwise {
            // A title longer than six characters is cut to its first six plus "...", so "Settings
            // page" becomes "Settin..."; an empty title leaves the activity title unchanged until
            // the page reports one.
            mViewTitle?.let {
                (it.length > 6).yes {
                    title = "${it.subSequence(0, 6)}..."
                }.otherwise {
                    title = it
                }
            }
        }

        window.setFormat(PixelFormat.TRANSLUCENT)
        mWebView?.apply {
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }

        mX5ProgressBarWebView?.setListener(object : X5Listener {
            // A title passed in by the caller always wins; the page's own title is used only when
            // that extra is empty, and a null page title is assigned as is.
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                (TextUtils.isEmpty(mViewTitle)).yes {
                    if (pageTitle != null && pageTitle.length > 6) {
                        title = "${pageTitle.subSequence(0, 6)}..."
                    } else {
                        title = pageTitle
                    }
                }.otherwise {
                    mViewTitle?.let {
                        (it.length > 6).yes {
                            title = "${it.subSequence(0, 6)}..."
                        }.otherwise {
                            title = it
                        }
                    }
                }
            }

            override fun onReceivedError(view: WebView?) {
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            }

            override fun onPageFinished(view: WebView?, url: String?) {
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }

            override fun onProgressChanged(view: WebView?, progress: Int?) {
            }

        })
        // The default of true means a missing flag treats the content as a URL.
        if (intent.getBooleanExtra("KEY_WEB_VIEW_IS_URL", true)) {
            mWebView?.loadUrl(mUrlContent)
        } else {
            // With a null base and history URL, the string is rendered directly as UTF-8 HTML.
            mWebView?.loadDataWithBaseURL(null, mUrlContent, "text/html", "utf-8", null)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<ImageButton>(R.id.btn_close).setOnClickListener { finish() }
    }

    companion object {
        /**
         * Both overloads put the same three extras on the intent and differ only in the type of
         * the launching component.
         */
        fun start(activity: FragmentActivity, urlContent: String, title: String? = null, isUrl: Boolean = true) {
            Intent(activity, BaseWebViewActivity::class.java).let {
                it.putExtra("KEY_WEB_VIEW_TITLE", title)
                it.putExtra("KEY_WEB_VIEW_IS_URL", isUrl)
                it.putExtra("KEY_WEB_VIEW_CONTENT", urlContent)
                activity.startActivity(it)
            }
        }

        fun start(activity: Context, urlContent: String, title: String? = null, isUrl: Boolean = true) {
            Intent(activity, BaseWebViewActivity::class.java).let {
                it.putExtra("KEY_WEB_VIEW_TITLE", title)
                it.putExtra("KEY_WEB_VIEW_IS_URL", isUrl)
                it.putExtra("KEY_WEB_VIEW_CONTENT", urlContent)
                activity.startActivity(it)
            }
        }
    }
    /**
     * Returns to the previous page while the web view has history; only when none is left does the
     * normal back behaviour close the activity.
     */
    override fun onBackPressed() {
        mWebView?.let {
            if (it.canGoBack()) {
                mWebView?.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Swaps item_1's action view for an image whose click reloads the current page.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val menuItem = menu.findItem(R.id.item_1)
        menuItem?.setActionView(R.layout.toolbar_action_view_image)
        val findViewById = menuItem?.actionView?.findViewById<ImageView>(R.id.image)
        findViewById?.apply {
            setImageResource(R.mipmap.comm_icon_refresh)
            setOnClickListener {
                mWebView?.reload()
            }
        }

        return super.onCreateOptionsMenu(menu)
    }
    override fun onDestroy() {
        super.onDestroy()
        // The web view is destroyed after the base class finishes its own teardown.
        mWebView?.destroy()
    }

}
