/*
 * Adds the platform name, app version, stored user id, session id and a fixed app type to the
 * query string of each outgoing request, then passes the rewritten request down the OkHttp chain.
 */
package com.pelvano.wfwh.network;

import com.blankj.utilcode.util.AppUtils;
import com.zt.commonlib.utils.SpUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.order.bind.SessionKeys;

/**
 * @Description: 拦截器
 */
public class WHInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String pfDevice = SessionKeys.platformName;
        String pfAppVersion = AppUtils.getAppVersionName();
        // These values are read again on each request, so a login or logout applies to the next
        // call without rebuilding the client.
        String userId = SpUtil.INSTANCE.decodeLong("userId").toString();
        String sessionId = SpUtil.INSTANCE.decodeString("sessionId");
        HttpUrl.Builder urlBuilder = request.url().newBuilder().scheme(request.url().scheme()).host(request.url().host());
        {
            // addQueryParameter appends rather than replaces, so a URL that already has userId
            // ends up with two userId entries.
            urlBuilder.addQueryParameter("pfDevice", pfDevice).addQueryParameter("pfAppVersion", pfAppVersion).addQueryParameter("userId", userId).addQueryParameter("sessionId", sessionId).addQueryParameter("appType", 60 + "");

        }
        // The method and body are carried over unchanged; only the URL differs.
        Request newRequest = request
                .newBuilder()
                .method(request.method(), request.body())
                .url(urlBuilder.build())
                .build();
        return chain.proceed(newRequest);
    }
}
