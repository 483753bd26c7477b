/*
 * Walks the forgotten-password flow against the test server. A wrong image captcha is refused and
 * replaced, the right one moves the form to step two, and the SMS code with a new password
 * completes the reset. Logging in through UserApi afterwards shows that the new password works and
 * the old one fails.
 */
package com.pelvano.wfwh

import android.widget.TextView
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.login.ForgetPasswordActivity
import com.pelvano.wfwh.ui.login.LoginActivity
import com.zt.commonlib.utils.MD5Utils
import com.zt.commonlib.utils.SpUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ForgetPasswordTest : AppTest() {

    @Test
    fun resetThroughCaptchaAndSmsCodeChangesThePassword() {
        // Stores the flag that agreeing in the consent popup sets, so the login screen starts
        // already agreed.
        SpUtil.encode("key_user_agreement", true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.btn_forget_password).performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(ForgetPasswordActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(ForgetPasswordActivity::class.java, intent).setup().get()
        val binding = activity.mBinding!!
        waitUntil("the image captcha") { !binding.viewModel!!.captchaUrl.get().isNullOrEmpty() }
        // The captcha token is the last path segment of the image URL without ".png". The server
        // gives the code for that token.
        val token = binding.viewModel!!.captchaUrl.get()!!.substringAfterLast('/').removeSuffix(".png")
        binding.editPhone.setText(PHONE)
        binding.editConfirm.setText("wrong")
        binding.submitText.performClick()
        waitUntil("the captcha refusal") { dialogText().contains("图片验证码错误") }

        // A refused captcha must be replaced by an image with a different token before the right
        // code is typed.
        waitUntil("a new captcha") { !binding.viewModel!!.captchaUrl.get()!!.contains(token) }
        val newToken = binding.viewModel!!.captchaUrl.get()!!.substringAfterLast('/').removeSuffix(".png")
        // The code comes from the server for the new token, so it matches the image shown now.
        binding.editConfirm.setText(server.captchaCode(newToken))
        binding.submitText.performClick()
        // Step 2 asks for the SMS code and the new password; the submit button then reads
        // text_reset.
        waitUntil("step two") { binding.viewModel!!.step.get() == 2 }
        idle()
        assertEquals(activity.getString(R.string.text_reset), binding.submitText.text.toString())

        // The server answers the last SMS code it sent to this phone.
        binding.editCode.setText(server.lastSmsCode(PHONE))
        binding.editPassword.setText("654321")
        binding.submitText.performClick()
        waitUntil("the reset") { activity.isFinishing }

        runBlocking {
            // Logs in directly with the upper-case MD5 of each password. The new password must
            // give a session, and the old one must fail.
            assertTrue(UserApi.userLoginScope(PHONE, MD5Utils.getUpperCaseStringMD5("654321"), "Android", "", "", "").sessionId.isNotEmpty())
            assertTrue(runCatching { UserApi.userLoginScope(PHONE, MD5Utils.getUpperCaseStringMD5(PASSWORD), "Android", "", "", "") }.isFailure)
        }
    }
}
