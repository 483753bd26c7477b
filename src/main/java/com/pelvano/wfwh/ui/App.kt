/*
 * Sets up the application process. Constructing the object registers the default pull-to-refresh
 * header and footer factories. onCreate then installs the MVVM global config with the login
 * redirect, initializes the HTTP manager and registers the load-status pages. It also sets the
 * WeChat and QQ keys and pre-initializes the Umeng SDK. Last, it picks one of two web-view setup
 * calls according to a stored agreement flag.
 */
package com.pelvano.wfwh.ui

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.pelvano.wfwh.network.RxHttpManager
import com.pelvano.wfwh.ui.login.LoginActivity
import com.zt.commonlib.app.MVVMInit
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.ViewModelFactory
import com.zt.commonlib.config.GlobalConfig
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.widget.loadstatus.core.LoadSir
import com.zt.commonlib.widget.loadstatus.loadbase.EmptyCallback
import com.zt.commonlib.widget.loadstatus.loadbase.ErrorCallback
import com.zt.commonlib.widget.loadstatus.loadbase.LoadingCallback
import com.zt.commonlib.widget.loadstatus.loadbase.UnLoaginCallback
import app.order.bind.AppKeys

class App : BaseApplication() {

    companion object {
        @JvmStatic
        fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return MaterialHeader(context)
        }

        @JvmStatic
        fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            // setDrawableSize returns the footer itself, so the chained result can be returned
            // directly as the RefreshFooter.
            return ClassicsFooter(context).setDrawableSize(20f) //指定为经典Footer
        }
    }

    /**
     * Runs when the Application object is constructed, before onCreate, so the defaults are in
     * place before any SmartRefreshLayout is inflated; they apply to layouts that do not set their
     * own header or footer.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createHeader(context, layout) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> createFooter(context, layout) }
    }

    /**
     * Read from storage on first access in onCreate and cached by lazy, so a later change to the
     * stored flag does not affect this process.
     */
    private val isAgreementAccepted: Boolean by lazy {
        SpUtil.decodeBoolean("key_user_agreement")!!
    }

    override fun onCreate() {
        super.onCreate()
        MVVMInit.install(GlobalConfig().apply {
            viewModelFactory = ViewModelFactory()
            //需要登录且未登录时的跳转页面类
            needLoginActivity = LoginActivity::class.java
            //需要登录的请求码
            needLoginCode = 2
        })
        // Runs after MVVMInit.install, so the global config is already set when the HTTP manager
        // starts.
        RxHttpManager.init(this)

        //Loadsir 初始化
        LoadSir.beginBuilder()
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .addCallback(LoadingCallback())
                .addCallback(UnLoaginCallback())
                .setDefaultCallback(LoadingCallback::class.java)
                .commit()

        //umeng 相关的初始化
        PlatformConfig.setWeixin(AppKeys.wechatAppId, AppKeys.merchantKey)
        PlatformConfig.setQQZone(AppKeys.channelCode, AppKeys.callbackKey)
        UMConfigure.preInit(this, AppKeys.primaryKey, "umeng")

        // Only this flag decides the branch; the share keys and the SDK pre-init above run either
        // way.
        if (isAgreementAccepted) {
            initX5()
            //同意过了就直接加载
        } else {
            //未同意过就走这一步
            initWebView()
        }
    }
}
