// Stands in for the Tencent X5 web core (TBS SDK): the served SDK tries to reach Tencent's servers when it
// starts, so this project uses a stand-in that hands on to android.webkit.WebView. Only the members the app calls.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** true when the X5 core is ready; here there is none, so always false. */
        void onViewInitFinished(boolean isX5Core);
    }

    private static boolean downloadWithoutWifi;

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    /** There is no X5 core to load: reports at once that the system web view is in use. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
