// Stands in for the Umeng SDK (com.umeng.*), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Share request builder. No share SDK is present, so {@link #share()} shares nothing: it calls
 * the callback's {@code onStart(platform)} and then
 * {@code onError(platform, new UnsupportedOperationException("share not available"))}, both
 * synchronously on the calling thread.
 */
public class ShareAction {
    public static final String NOT_AVAILABLE = "share not available";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getWeb() {
        return web;
    }

    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        callback.onError(platform, new UnsupportedOperationException(NOT_AVAILABLE));
    }
}
