/*
 * Declares an activity with no members of its own, so all of its behaviour comes from
 * WXCallbackActivity.
 */
package com.pelvano.wfwh.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
