// Stands in for the Umeng SDK (com.umeng.*), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.umeng.commonsdk;

import android.content.Context;

/** Records the pre-init arguments; there is no analytics backend here. */
public final class UMConfigure {
    private static volatile String appKey;
    private static volatile String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
