/*
 * Shows two QR codes, a home code and a pay code, and lets the user bind, relabel and save each
 * one. Both are reloaded from the view model on every resume. Each LiveData observer shows one of
 * two states. With an empty url it shows the logo and a bind button. Otherwise it draws a QR
 * bitmap, enables the type toggle and copies the code's type into an observable field, whose
 * callback rewrites the toggle's label. Binding runs in two steps: a bind button records which
 * code is wanted in codeType and opens the scanner, and the scan result later arrives as an
 * EventBus event that codeType routes to bindCode.
 */
package com.pelvano.wfwh.ui.user

import app.order.bind.RequestCodes
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.other.CodeScanActivity
import com.pelvano.wfwh.ui.user.viewmodel.SmallProgramCodeViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.ext.dp2px
import kotlinx.android.synthetic.main.activity_small_program_code.*
import org.greenrobot.eventbus.Subscribe
import com.zt.commonlib.utils.QrCodeUtils
import com.zt.commonlib.utils.QrPosterUtils
import com.zt.commonlib.utils.ToastUtil

class SmallProgramCodeActivity : BaseActivity<SmallProgramCodeViewModel, ViewDataBinding>() {
    //扫码类型，1-首页二维码，2-支付二维码
    var codeType = 0

    override fun layoutId() = R.layout.activity_small_program_code

    /**
     * EventBus registration is what lets onCodeResult receive scan results; without it scanning
     * would never bind anything.
     */
    override fun useEventBus() = true

    override fun initData(bundle: Bundle?) {

    }

    override fun initView(bundle: Bundle?) {
        setTitle("平台小程序聚合码")
        // The toggles start disabled and are enabled only when an observer sees a non-empty url,
        // so an unbound code's type cannot be switched.
        tv_home_code_type.isEnabled = false
        tv_pay_code_type.isEnabled = false
    }

    override fun initListener(bundle: Bundle?) {
        //首页聚合码
        viewModel.homeCodeData.observe(this) {
            //如果未绑定
            if (TextUtils.isEmpty(it.url)) {
                // An empty or null url is treated as not yet bound: the logo replaces the code and
                // only the bind button is shown.
                iv_home_code.setImageResource(R.mipmap.icon_img_logo)
                btn_home_code_binding.visibility = View.VISIBLE
                btn_home_code_save.visibility = View.GONE

            } else {
                // The toggle is enabled and the type is stored before the bitmap is built, so they
                // keep those values even if QR generation throws and the catch falls back to the
                // logo.
                try {
                    tv_home_code_type.isEnabled = true
                    viewModel.homeCodeType.set(it.miniAppBindQrCodeType)
                    btn_home_code_binding.visibility = View.GONE
                    btn_home_code_save.visibility = View.VISIBLE
                    // The bitmap is generated at 190 dp square, converted to pixels for the
                    // current screen density.
                    iv_home_code.setImageBitmap(
                        QrCodeUtils.createQrCode(
                            it.url,
                            dp2px(190f),
                            dp2px(190f),
                            null
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    showErrorMsgDialog("二维码生成错误")
                    iv_home_code.setImageResource(R.mipmap.icon_img_logo)
                }

            }
        }
        //支付聚合码
        viewModel.payCodeData.observe(this) {
            //如果未绑定
            if (TextUtils.isEmpty(it.url)) {
                iv_pay_code.setImageResource(R.mipmap.icon_img_logo)
                btn_pay_code_binding.visibility = View.VISIBLE
                btn_pay_code_save.visibility = View.GONE
            } else {
                try {
                    // Mirrors the home branch for the pay code, using the pay widgets and
                    // payCodeType.
                    tv_pay_code_type.isEnabled = true
                    viewModel.payCodeType.set(it.miniAppBindQrCodeType)
                    btn_pay_code_binding.visibility = View.GONE
                    btn_pay_code_save.visibility = View.VISIBLE
                    iv_pay_code.setImageBitmap(
                        QrCodeUtils.createQrCode(
                            it.url,
                            dp2px(190f),
                            dp2px(190f),
                            null
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    showErrorMsgDialog("二维码生成错误")
                    iv_pay_code.setImageResource(R.mipmap.icon_img_logo)
                }

            }
        }
        // The label depends only on whether the type equals 200; 100 and any other value both show
        // the platform label.
        viewModel.homeCodeType.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                if (viewModel.homeCodeType.get() == 200) {
                    tv_home_code_type.text = "商家小程序"
                } else {
                    tv_home_code_type.text = "平台小程序"
                }
            }
        })
        viewModel.payCodeType.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                if (viewModel.payCodeType.get() == 200) {
                    tv_pay_code_type.text = "商家小程序"
                } else {
                    tv_pay_code_type.text = "平台小程序"
                }
            }
        })
        //在平台小程序(100)与商家小程序(200)之间切换
        tv_home_code_type.setOnClickListener {
            // Toggles between the two codes: 100 becomes 200, and anything else, including 200,
            // becomes 100. The label only changes after the view model updates homeCodeType.
            val code = if (viewModel.homeCodeType.get() == 100) 200 else 100
            // The first argument 1 selects the home code, the same slot number that onCodeResult
            // passes to bindCode.
            viewModel.switchCodeType(1, code)
        }
        tv_pay_code_type.setOnClickListener {
            val code = if (viewModel.payCodeType.get() == 100) 200 else 100
            viewModel.switchCodeType(2, code)
        }
        //扫描绑定首页二维码
        btn_home_code_binding.setOnClickListener {
            codeType = 1
            // codeType must be set before the scanner starts, because the scan event carries no
            // indication of which code it is for.
            CodeScanActivity.start(this)
        }
        //扫码绑定支付二维码
        btn_pay_code_binding.setOnClickListener {
            codeType = 2
            CodeScanActivity.start(this)
        }
        //保存首页二维码
        btn_home_code_save.setOnClickListener {
            val codeBean = viewModel.homeCodeData.value
            // The value is null before the first load finishes, so a tap this early only shows a
            // toast.
            if (codeBean == null || TextUtils.isEmpty(codeBean.url)) {
                ToastUtil.show("未获取到二维码")

            } else {
                // Both permissions are requested together, and the poster is saved only when every
                // one of them is granted.
                XXPermissions.with(this).permission(
                    *arrayOf(
                        "android.permission.MANAGE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    )
                ).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // allGranted is false when only some permissions were granted, and that
                        // case gets the same toast as a denial.
                        if (allGranted) {
                            // The poster is built from the code's url and its qrCodeNo, which are
                            // captured when the button is tapped.
                            QrPosterUtils.saveQrPoster(
                                mContext.resources,
                                codeBean.url,
                                codeBean.qrCodeNo
                            )
                        } else {
                            ToastUtil.show("当前无存储权限")
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        ToastUtil.show("当前无存储权限")
                    }
                })
            }
        }
        //保存支付二维码
        btn_pay_code_save.setOnClickListener {
            // Same flow as the home save button, but reading payCodeData.
            val codeBean = viewModel.payCodeData.value
            if (codeBean == null || TextUtils.isEmpty(codeBean.url)) {
                ToastUtil.show("未获取到二维码")
            } else {
                XXPermissions.with(this).permission(
                    *arrayOf(
                        "android.permission.MANAGE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    )
                ).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (allGranted) {
                            QrPosterUtils.saveQrPoster(
                                mContext.resources,
                                codeBean.url,
                                codeBean.qrCodeNo
                            )
                        } else {
                            ToastUtil.show("当前无存储权限")
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        ToastUtil.show("当前无存储权限")
                    }
                })
            }
        }
    }

    @Subscribe
    fun onCodeResult(messageEvent: MessageEvent<String>) {
        //扫码结果
        if (messageEvent.code == RequestCodes.scanRequest) {
            // The scanned text is bound to the slot chosen by the last bind button; codeType 0
            // matches no branch, so nothing is bound.
            when (codeType) {
                1 -> {    //首页
                    viewModel.bindCode(1, messageEvent.data)
                }
                2 -> {    //支付
                    viewModel.bindCode(2, messageEvent.data)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume loads both codes on first display and reloads them after returning
        // from the scanner or any other screen.
        refreshData()
    }

    private fun refreshData() {
        viewModel.getHomeCode()
        viewModel.getPayCode()
    }

    companion object {
        /**
         * 启动Startactiviy
         */
        fun start(activity: FragmentActivity) {
            // Starts the screen with no extras; all of its data is loaded by the view model on
            // resume.
            val intent = Intent(activity, SmallProgramCodeActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
