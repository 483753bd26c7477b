// Stands in for the Tencent X5 web core (TBS SDK): the served SDK tries to reach Tencent's servers when it
// starts, so this project uses a stand-in that hands on to android.webkit.WebView. Only the members the app calls.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebChromeClient {
    public void onReceivedTitle(WebView view, String title) {
    }

    public void onReceivedIcon(WebView view, Bitmap icon) {
    }

    public void onProgressChanged(WebView view, int progress) {
    }
}
