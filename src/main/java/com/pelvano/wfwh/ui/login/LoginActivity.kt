/*
 * Runs the sign-in screen, with a privacy-consent popup in front of it until a stored flag says
 * the user agreed. Login, forgot-password and register taps go to LoginViewModel or to other
 * screens. Register opens a DialogRegister popup whose submit callback is the view model's
 * userRegister. registerForm keeps a reference to that popup so the registerSuccess observer can
 * close it. A successful login starts MainActivity and finishes this screen.
 */
package com.pelvano.wfwh.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.LoginActivityBinding
import com.pelvano.wfwh.R
import com.lxj.xpopup.XPopup
import com.pelvano.wfwh.dialog.DialogRegister
import com.pelvano.wfwh.dialog.PolicyDialog
import com.pelvano.wfwh.ui.login.viewmodel.LoginViewModel
import com.pelvano.wfwh.ui.main.MainActivity
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.utils.ToastUtil

/**
 * The launcher: phone and password sign in. Until the user has agreed to the privacy terms, the
 * consent popup shows first.
 */
class LoginActivity : BaseActivity<LoginViewModel, LoginActivityBinding>() {

    /** The shop application form, while it is open. */
    private var registerForm: DialogRegister? = null

    override fun layoutId(): Int = R.layout.activity_login

    override fun useClickHidKeyboard(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.viewModel = viewModel
        // Anything but a stored true shows the popup, so consent is asked on every launch until
        // the callback below saves true.
        if (SpUtil.decodeBoolean(KEY_USER_AGREEMENT) != true) {
            // This callback runs when the user agrees. It saves the flag before calling initX5, so
            // later launches skip the popup.
            PolicyDialog(this) {
                SpUtil.encode(KEY_USER_AGREEMENT, true)
                BaseApplication.get().initX5()
            }.show()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding?.loginButton?.setOnClickListener { viewModel.loginUser() }
        mBinding?.forgotPasswordText?.setOnClickListener { ForgetPasswordActivity.start(this) }
        mBinding?.registerText?.setOnClickListener {
            // Each tap builds a new form and overwrites the reference, so registerForm always
            // points at the form opened last.
            registerForm = DialogRegister(this, viewModel::userRegister)
            XPopup.Builder(this).asCustom(registerForm).show()
        }
        viewModel.registerSuccess.observe(this) {
            ToastUtil.show(it)
            // If no form was ever opened, registerForm is null and the safe call does nothing.
            registerForm?.dismiss()
        }
        viewModel.loginSuccess.observe(this) {
            MainActivity.start(this)
            // Finishing the login screen means back from the main screen does not return here.
            finish()
        }
    }

    companion object {
        /** The flag App reads: whether the user agreed to the privacy terms. */
        const val KEY_USER_AGREEMENT = "key_user_agreement"

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
