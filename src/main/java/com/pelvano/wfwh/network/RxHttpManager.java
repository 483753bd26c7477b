/*
 * Sets up RxHttp once at application start. It builds a shared OkHttp client with a file-backed
 * cookie store, 40-second timeouts and WHInterceptor. It adds a response cache that is read only
 * when the network request fails, and uses FastJson for parsing. The annotated static fields
 * register a named converter and a second, plain client through RxHttp's annotations.
 */
package com.pelvano.wfwh.network;

import android.app.Application;

import com.zt.commonlib.utils.PathUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.annotation.Converter;
import rxhttp.wrapper.annotation.OkClient;

import rxhttp.wrapper.callback.IConverter;

import rxhttp.wrapper.cookie.CookieStore;

import rxhttp.wrapper.converter.FastJsonConverter;

import okhttp3.OkHttpClient;

import rxhttp.RxHttp;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpManager {


    @Converter(name = "FastJsonConverter")
    public static IConverter fastJsonConverter = FastJsonConverter.create();
    @OkClient(className = "Simple", name = "SimpleClient")
    public static OkHttpClient simpleClient = new OkHttpClient.Builder().build();

    /**
     * Call before any request is sent, because the client, cache and converter are all set
     * globally here.
     */
    public static void init(Application application) {
        File cacheRxCookie = new File(PathUtils.getAppCachePath(application), "RxHttpCookie");
        HttpsHelper.init();

        // Every request from this client passes through WHInterceptor, so each one carries the
        // session query parameters.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(new CookieStore(cacheRxCookie)).connectTimeout(40, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS).writeTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(new WHInterceptor())
                .build();

        // The false argument turns off RxHttp debug logging.
        RxHttp.init(okHttpClient, false);

        //设置缓存
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        RxHttp.setConverter(fastJsonConverter);

        //请求参数原样返回，不做额外处理
        RxHttp.setOnParamAssembly(param -> param);

    }
}
