/*
 * Checks the consent popup on the login screen and the shared web page screen under Robolectric.
 * The first test taps confirm before agreeing, follows the first link in the agreement text, then
 * agrees and confirms. The second opens the web page directly with a long title and checks the
 * shown title, the loaded URL and the close button.
 */
package com.pelvano.wfwh

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.pelvano.wfwh.network.Url
import com.pelvano.wfwh.ui.login.LoginActivity
import com.zt.commonlib.base.BaseWebViewActivity
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.widget.webview.X5ProgressBarWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ConsentAndWebPageTest : AppTest() {

    @Test
    fun consentIsAskedUntilGivenAndItsLinksOpenTheWebPage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        // The popup is taken as the newest dialog after setup and one idle, so it must be the
        // dialog the login screen shows on launch.
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        popup.findViewById<View>(R.id.btn_policy_sure).performClick()
        assertEquals("请先查看阅读《用户协议》和《隐私政策》并同意", ShadowToast.getTextOfLatestToast())
        // Checked as "not true" rather than false, so an unset key passes as well as a stored
        // false.
        assertTrue(SpUtil.decodeBoolean("key_user_agreement") != true)

        val agree = popup.findViewById<TextView>(R.id.tv_agree)
        // The agreement line carries clickable spans; the first one must open the web page with
        // the user agreement URL.
        val links = (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java)
        links[0].onClick(agree)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(BaseWebViewActivity::class.java.name, page.component!!.className)
        assertEquals(Url.UserAgreement(), page.getStringExtra("KEY_WEB_VIEW_CONTENT"))

        // Ticking the agreement first and then confirming stores the consent flag and dismisses
        // the popup.
        popup.findViewById<View>(R.id.btn_agree).performClick()
        popup.findViewById<View>(R.id.btn_policy_sure).performClick()
        assertEquals(true, SpUtil.decodeBoolean("key_user_agreement"))
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun webPageShowsItsShortenedTitleAndLoadsTheUrl() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseWebViewActivity::class.java)
            .putExtra("KEY_WEB_VIEW_CONTENT", Url.PrivacyPolicies)
            .putExtra("KEY_WEB_VIEW_TITLE", "隐私条款与服务说明")
        val activity = Robolectric.buildActivity(BaseWebViewActivity::class.java, intent).setup().get()
        // A nine-character title shows as its first six characters followed by "...".
        assertEquals("隐私条款与服...", activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        val webView = activity.findViewById<X5ProgressBarWebView>(R.id.webview).webView.systemWebView
        assertEquals(Url.PrivacyPolicies, shadowOf(webView).lastLoadedUrl)
        activity.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(activity.isFinishing)
    }
}
