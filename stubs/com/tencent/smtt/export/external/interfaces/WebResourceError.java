// Stands in for the Tencent X5 web core (TBS SDK): the served SDK tries to reach Tencent's servers when it
// starts, so this project uses a stand-in that hands on to android.webkit.WebView. Only the members the app calls.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
