/*
 * Runs the password-reset screen. It binds ForgetPasswordViewModel to the layout and loads an
 * image captcha while data is initialised. Taps go to the view model: the ivBack view fetches a
 * new captcha, and the submit text moves through the reset steps. When changeSuccess posts, its
 * text is shown as a toast and the screen closes.
 */
package com.pelvano.wfwh.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ActivityForgetPasswordBinding
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.utils.ToastUtil

/** Resets a forgotten password: image captcha, SMS code, new password. */
class ForgetPasswordActivity : BaseActivity<ForgetPasswordViewModel, ActivityForgetPasswordBinding>() {

    override fun layoutId(): Int = R.layout.activity_forget_password

    override fun useClickHidKeyboard(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.loadImageCaptcha()
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = getString(R.string.text_forget_password)
        mBinding?.viewModel = viewModel
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding?.ivBack?.setOnClickListener { viewModel.loadImageCaptcha() }
        mBinding?.submitText?.setOnClickListener { viewModel.next() }
        // changeSuccess posts only after the reset request succeeds. Finishing returns the user to
        // the screen that started this one, such as the login screen.
        viewModel.changeSuccess.observe(this) {
            ToastUtil.show(it)
            finish()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetPasswordActivity::class.java))
        }
    }
}
