package com.pelvano.wfwh.ui.login.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.RegexUtils
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.utils.MD5Utils

/**
 * Resetting a forgotten password in two steps: step 1 the phone and the image captcha, which
 * sends an SMS code; step 2 that code and the new password.
 */
class ForgetPasswordViewModel : BaseViewModel() {

    val phone: ObservableField<String> = ObservableField()
    val captchaCode: ObservableField<String> = ObservableField()
    val captchaUrl: ObservableField<String> = ObservableField()
    val smsCode: ObservableField<String> = ObservableField()
    val newPassword: ObservableField<String> = ObservableField()
    val step: ObservableField<Int> = ObservableField(1)

    /** Posts "修改成功" once the new password is saved. */
    val changeSuccess by lazy { ChangeSuccessFactory() }

    private var captchaToken: String? = null

    /** Fetches a new image captcha. */
    fun loadImageCaptcha() {
        launchGo({
            val captcha = UserApi.findImageCaptcha()
            captchaToken = captcha.imageCaptchaToken
            captchaUrl.set(captcha.imageCaptchaUrl)
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, {}, false)
    }

    /** The step button: on step 1 asks for the SMS code, on step 2 resets the password. */
    fun next() {
        if (step.get() == 1) requestSmsCode() else resetPassword()
    }

    private fun requestSmsCode() {
        if (TextUtils.isEmpty(phone.get())) {
            defUI.errorDialog.postValue("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone.get())) {
            defUI.errorDialog.postValue("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(captchaCode.get())) {
            defUI.errorDialog.postValue("请输入图片验证码")
            return
        }
        launchGo({
            val message = UserApi.findPassCaptcha(phone.get(), captchaToken, captchaCode.get())
            defUI.toastEvent.postValue(message)
            step.set(2)
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
            captchaCode.set("")
            loadImageCaptcha()
        })
    }

    private fun resetPassword() {
        if (TextUtils.isEmpty(smsCode.get())) {
            defUI.errorDialog.postValue("请输入短信验证码")
            return
        }
        if ((newPassword.get()?.length ?: 0) < 6) {
            defUI.errorDialog.postValue("密码不少于6位")
            return
        }
        launchGo({
            UserApi.findPassWord(phone.get(), MD5Utils.getUpperCaseStringMD5(newPassword.get()!!), smsCode.get())
            changeSuccess.postValue("修改成功")
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }
}
