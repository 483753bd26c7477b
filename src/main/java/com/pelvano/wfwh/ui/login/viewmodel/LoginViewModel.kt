/*
 * Checks login input from two-way bound fields and, only if every check passes, runs a background
 * login call. The returned id and session plus the typed account are saved to key-value storage
 * before a success event is posted. Each failed check posts a message through the shared UI events
 * and returns before any request is made. Registration checks three fields in order, then posts
 * its success event from inside launchGo.
 */
package com.pelvano.wfwh.ui.login.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import app.order.bind.SessionKeys
import com.blankj.utilcode.util.RegexUtils
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent
import com.zt.commonlib.ext.mmkvGet
import com.zt.commonlib.utils.MD5Utils

class LoginViewModel : BaseViewModel() {

    val loginAccount: ObservableField<String> = ObservableField()
    val loginPassword: ObservableField<String> = ObservableField()

    val loginSuccess by lazy { SingleLiveEvent<String>() }

    val registerSuccess by lazy { SingleLiveEvent<String>() }

    val isAgree: ObservableField<Boolean> = ObservableField(false)
    /**
     * 用户登录
     */
    fun loginUser() {

        // Checks stop at the first failure, so an empty account shows only the missing-phone
        // message.
        if (TextUtils.isEmpty(loginAccount.get())) {
            defUI.errorDialog.postValue("请输入手机号")
            return
        }

        if (!RegexUtils.isMobileSimple(loginAccount.get())) {
            defUI.errorDialog.postValue("请输入正确的手机号")
            return
        }

        if (TextUtils.isEmpty(loginPassword.get())) {
            defUI.errorDialog.postValue("请输入密码")
            return
        }

        // The !! is reached only after the empty check passed; a 5-character password fails, 6
        // passes.
        if (loginPassword.get()!!.length < 6) {
            defUI.errorDialog.postValue("密码不少于6位")
            return
        }

        launchGo({

            // The password is sent only as an uppercase MD5 string, never as typed.
            var info = UserApi.userLoginScope(
                loginAccount.get()!!,
                MD5Utils.getUpperCaseStringMD5(loginPassword.get()!!),
                SessionKeys.platformName,
                "",
                "",
                ""
            )
            //保存数据
            mmkvGet().encode("userId", info.id.toLong())
            mmkvGet().encode("sessionId", info.sessionId)
            mmkvGet().encode("user_name", loginAccount.get())
            // Posted only after all three values are written, so observers can read them from
            // storage.
            loginSuccess.postValue("登录成功")


        }, {
            // If the call fails, the storage writes after it never run.
            defUI.errorDialog.postValue(it.errorMsg)
        }, {

        }, true)
    }


    /**
     * 用户注册
     */
    fun userRegister(
        provinceId: Long,
        cityId: Long,
        districtId: Long,
        companyName: String,
        contactName: String,
        phoneNum: String
    ) {
        // Only the first empty field is reported; with both names empty, only the name prompt
        // appears.
        when {

            TextUtils.isEmpty(companyName) -> {
                defUI.toastEvent.postValue("请输入名称")
                return
            }

            TextUtils.isEmpty(contactName) -> {
                defUI.toastEvent.postValue("请输入联系人名称")
                return
            }

            TextUtils.isEmpty(phoneNum) -> {
                defUI.toastEvent.postValue("请输入联系人电话")
                return
            }
        }

        launchGo({
            registerSuccess.postValue("申请成功")

        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, {

        }, true)
    }
}
