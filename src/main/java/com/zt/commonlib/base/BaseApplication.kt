/*
 * Sets up shared libraries when the process starts and keeps the application object in a static
 * field. attachBaseContext initializes MultiDex, the utility, key-value storage and toast helpers
 * before onCreate publishes the instance. Nothing here calls initX5; a subclass starts the X5 web
 * core, which falls back to initWebView if loading fails.
 */
package com.zt.commonlib.base

import com.zt.commonlib.utils.ToastUtil
import com.zt.commonlib.utils.ToastStyle
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.QbSdk.PreInitCallback
import com.tencent.smtt.sdk.WebView

abstract class BaseApplication : Application() {


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs first so that classes in secondary dex files can be loaded by the init calls after
        // it.
        MultiDex.install(this)
        Utils.init(this)
        MMKV.initialize(this)
        ToastUtil.init(this)
        ToastUtil.setStyle(ToastStyle(base));

    }


    fun initWebView() {
        val webView = WebView(applicationContext)
        webView.settings.javaScriptEnabled = true
        webView.settings.blockNetworkImage = false
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = 0
        }
    }

    fun initX5() {
        val cb: PreInitCallback = object : PreInitCallback {
            override fun onViewInitFinished(b: Boolean) {
                // X5内核加载失败时使用系统WebView
                if (!b) {
                    initWebView()
                }
            }

            override fun onCoreInitFinished() {

            }
        }
        //非wifi环境也允许下载
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(applicationContext, cb)
    }



    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private var instance: BaseApplication? = null

        @JvmStatic
        fun get(): BaseApplication {
            // Throws a NullPointerException if called before onCreate has stored the instance.
            return instance!!
        }
    }

}
