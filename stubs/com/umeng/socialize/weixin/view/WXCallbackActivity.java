// Stands in for the Umeng SDK (com.umeng.*), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base for the app's WXEntryActivity. There is no WeChat SDK to hand the intent to, so it
 * finishes at once.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
