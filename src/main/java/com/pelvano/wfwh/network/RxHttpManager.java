package com.pelvano.wfwh.network;

import android.app.Application;

import com.zt.commonlib.utils.PathUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import annotation.Converter;
import annotation.OkClient;

import converter.IConverter;

import cookie.CookieStore;

import https.HttpsHelper;

import jsonconverter.FastJsonConverter;

import okhttp3.OkHttpClient;

import rxhttp.p_2;
import rxhttp.w;
import rxhttp.wrapper.cahce.CacheMode;

/**
 * Holds the shared converter and clients; init sets up the main client, cache and converter once.
 */
public class RxHttpManager {


    @Converter(name = "FastJsonConverter")
    public static IConverter fastJsonConverter = FastJsonConverter.create();
    /**
     * Built with defaults only, so it has no cookie store or WHInterceptor, unlike the client made
     * in init.
     */
    @OkClient(className = "Simple", name = "SimpleClient")
    public static OkHttpClient simpleClient = new OkHttpClient.Builder().build();

    /**
     * Call once at application start, before any request is sent.
     */
    public static void init(Application application) {
        // Cookies are kept in the RxHttpCookie folder under the app cache path.
        File cacheRxCookie = new File(PathUtils.getAppCachePath(application), "RxHttpCookie");
        HttpsHelper.init();

        OkHttpClient okHttpClient = new OkHttpClient.Builder().o(new CookieStore(cacheRxCookie)).k(40, TimeUnit.SECONDS).j0(40, TimeUnit.SECONDS).R0(40, TimeUnit.SECONDS)
                .c(new WHInterceptor())
                .build();

        p_2.D0(okHttpClient, false);

        //设置缓存
        w.l(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        p_2.Y0(fastJsonConverter);

        //请求参数原样返回，不做额外处理
        p_2.h1(param -> param);

    }
}
