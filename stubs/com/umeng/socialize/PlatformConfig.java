// Stands in for the Umeng SDK (com.umeng.*), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.umeng.socialize;

/** Stores platform keys; nothing reads them, since sharing is not available here. */
public final class PlatformConfig {
    private static volatile String weixinId;
    private static volatile String weixinSecret;
    private static volatile String qqZoneId;
    private static volatile String qqZoneKey;

    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }

    public static String getWeixinId() {
        return weixinId;
    }

    public static String getQQZoneId() {
        return qqZoneId;
    }
}
