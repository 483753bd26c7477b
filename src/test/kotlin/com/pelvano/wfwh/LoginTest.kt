/*
 * Drives the login screen under Robolectric against the inherited `server` and checks four things:
 * a successful sign-in, the register form, the input and password messages, and the redirect to
 * login when the stored session id is not valid. Each call to `login` builds a fresh
 * LoginActivity, so every attempt starts from empty fields. Results are read back through SpUtil,
 * `server.store.sessions`, started intents, dialogs and toasts.
 */
package com.pelvano.wfwh

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.pelvano.wfwh.ui.login.LoginActivity
import com.pelvano.wfwh.ui.main.MainActivity
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.widget.SuperEditView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    @Before
    fun agreed() {
        // Runs before each test, so the `key_user_agreement` flag is stored as true before any
        // activity is built.
        SpUtil.encode("key_user_agreement", true)
    }

    /**
     * Builds and sets up a new LoginActivity, types into both fields through `mBinding`, then
     * clicks `tv_login_subtitle` to submit; the returned activity lets callers inspect what
     * followed.
     */
    private fun login(phone: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.mBinding!!.accountEdit.setText(phone)
        activity.mBinding!!.passwordEdit.setText(password)
        activity.findViewById<TextView>(R.id.tv_login_subtitle).performClick()
        return activity
    }

    @Test
    fun rightPasswordSignsInAndOpensMainScreen() {
        val activity = login(PHONE, PASSWORD)
        waitUntil("the main screen") { activity.isFinishing }
        // `nextStartedActivity` is the first intent this activity started, so MainActivity must be
        // the first screen launched after the sign-in.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(10001L, SpUtil.decodeLong("userId"))
        // The session id stored on the device must be one of the keys the server holds in its
        // session map.
        assertTrue(server.store.sessions.containsKey(SpUtil.decodeString("sessionId")))
        assertEquals("", SpUtil.decodeString("user_pass"))
    }

    @Test
    fun registerOpensTheShopApplicationFormWhichChecksAndCloses() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_register).performClick()
        idle()
        // The form is a dialog, so its views are found through the dialog window's decor view
        // rather than through the activity.
        val form = ShadowDialog.getLatestDialog()
        val root = form.window!!.decorView
        root.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        root.findViewById<View>(R.id.tv_region).performClick()
        idle()
        // Each pick opens the next level in a new dialog, so the list is looked up again from the
        // latest dialog on every pass; `first` throws if a name is not among the adapter items.
        for (place in listOf("浙江省", "杭州市", "西湖区")) {
            val list = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<ListView>(R.id.lv_region)
            val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == place }
            list.performItemClick(null, pos, pos.toLong())
            idle()
        }
        // The region text is the three picked names joined with no separator.
        assertEquals("浙江省杭州市西湖区", root.findViewById<TextView>(R.id.tv_region).text.toString())
        root.findViewById<EditText>(R.id.et_company_name).setText("西湖小馆")
        root.findViewById<EditText>(R.id.et_contact_name).setText("王五")
        root.findViewById<EditText>(R.id.et_phone).setText("13700001111")
        root.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil("the application") { ShadowToast.getTextOfLatestToast() == "申请成功" }
        waitUntil("the form closed") { !form.isShowing }
        // Submitting the application closes only the dialog; the login screen stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun badInputAndWrongPasswordShowTheirMessages() {
        // Each `login` call builds its own activity, and `idle` runs before `dialogText` so the
        // message dialog is showing when it is read.
        assertTrue(login("", PASSWORD).let { idle(); dialogText() }.contains("请输入手机号"))
        assertTrue(login("12345", PASSWORD).let { idle(); dialogText() }.contains("请输入正确的手机号"))
        assertTrue(login(PHONE, "").let { idle(); dialogText() }.contains("请输入密码"))
        assertTrue(login(PHONE, "12345").let { idle(); dialogText() }.contains("密码不少于6位"))
        val sessions = server.store.sessions.size
        login(PHONE, "654321")
        waitUntil("the server's message") { dialogText().contains("密码错误") }
        // A wrong password must add no server session and must leave the stored `sessionId` as an
        // empty string.
        assertEquals(sessions, server.store.sessions.size)
        assertEquals("", SpUtil.decodeString("sessionId"))
    }

    @Test
    fun aRequestWithoutAValidSessionSendsTheUserToLogin() {
        SpUtil.encode("sessionId", "expired")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        waitUntil("the login screen") {
            // `generateSequence` drains the started intents until `nextStartedActivity` returns
            // null, and `any` stops at the first one that targets LoginActivity.
            generateSequence { app.nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name }
        }
    }
}
