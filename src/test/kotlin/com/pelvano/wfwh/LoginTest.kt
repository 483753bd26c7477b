package com.pelvano.wfwh

import android.widget.TextView
import com.pelvano.wfwh.ui.login.LoginActivity
import com.pelvano.wfwh.ui.main.MainActivity
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.widget.SuperEditView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    @Before
    fun agreed() {
        SpUtil.encode("key_user_agreement", true)
    }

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
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(10001L, SpUtil.decodeLong("userId"))
        assertTrue(server.store.sessions.containsKey(SpUtil.decodeString("sessionId")))
    }

    @Test
    fun badInputAndWrongPasswordShowTheirMessages() {
        assertTrue(login("", PASSWORD).let { idle(); dialogText() }.contains("请输入手机号"))
        assertTrue(login("12345", PASSWORD).let { idle(); dialogText() }.contains("请输入正确的手机号"))
        assertTrue(login(PHONE, "").let { idle(); dialogText() }.contains("请输入密码"))
        assertTrue(login(PHONE, "12345").let { idle(); dialogText() }.contains("密码不少于6位"))
        val sessions = server.store.sessions.size
        login(PHONE, "654321")
        waitUntil("the server's message") { dialogText().contains("密码错误") }
        assertEquals(sessions, server.store.sessions.size)
        assertEquals("", SpUtil.decodeString("sessionId"))
    }

    @Test
    fun aRequestWithoutAValidSessionSendsTheUserToLogin() {
        SpUtil.encode("sessionId", "expired")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        waitUntil("the login screen") {
            generateSequence { app.nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name }
        }
    }
}
