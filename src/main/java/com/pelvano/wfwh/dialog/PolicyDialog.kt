/*
 * Shows a centered popup with the user-agreement and privacy-policy notice, and gates consent
 * behind a checkbox-style toggle. During onCreate, two spannable texts get clickable, tinted
 * labels, and each label opens the matching page in BaseWebViewActivity. The sure button checks
 * the isAgree flag, which the agree row flips, and only then dismisses and runs consentCall.
 * Cancel exits the whole app, so declining is not recoverable inside the dialog.
 */
package com.pelvano.wfwh.dialog

import com.zt.commonlib.utils.ToastUtil

import android.content.Context
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.core.CenterPopupView
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.Url
import com.zt.commonlib.base.BaseWebViewActivity
import com.zt.commonlib.utils.SpannableStringUtil

/**
 * consentCall is nullable, and it runs only after the user has ticked agree and pressed sure.
 */
class PolicyDialog(
    context: Context,
    val consentCall: (() -> Unit)?
) :
    CenterPopupView(context) {
    /**
     * These views are looked up lazily, so they must first be touched after the popup has inflated
     * the layout from getImplLayoutId, which happens by the time onCreate runs.
     */
    private val mTvPolicyContent by lazy { findViewById<TextView>(R.id.tv_policy_content) }
    private val mBtnSure by lazy { findViewById<TextView>(R.id.btn_policy_sure) }
    private val mBtnCancel by lazy { findViewById<TextView>(R.id.btn_policy_cancel) }
    private val mTvAgree by lazy { findViewById<TextView>(R.id.tv_agree) }
    private val mIvAgree by lazy { findViewById<ImageView>(R.id.iv_check) }
    private val mBtnAgree by lazy { findViewById<LinearLayout>(R.id.btn_agree) }

    /**
     * isAgree：协议是否同意标志 true同意 false未同意
     */
    private var isAgree = false

    /**
     * Each label below gets its own clickable call followed by a foregroundColor call, and both
     * calls are given the exact label text, so a label string must appear verbatim in the content
     * to be styled.
     */
    override fun onCreate() {
        super.onCreate()

        // trimIndent strips the shared leading indentation, so the paragraph lines reach the
        // TextView flush-left.
        val content =
            """
                感谢您使用云帆！
                我们非常重视您的个人信息和隐私保护。依据最新法律要求，我们更新了【隐私政策】。
                为向您提供更好的服务，在使用我们的产品前，请您阅读完整版《用户协议》和《隐私政策》的所有条款，包括：
                1、为向您提供包括账户注册、交易注册或者支付在内的基本功能，我们可能会基于具体业务场景收集您的个人信息；
                2、我们会基于您的授权来为您提供更好的服务，这些授权包括设备信息（为保障账户、及交易安全获取包括IMEI，IMSI、MAC在内的设备标识符）、存储空间权限、相机权限（申请业务流程时需要提供的信息）；
                3、我们会基于先进的技术和管理措施保护您的个人信息安全；
                4、未经您的统一我们不会将您的个人信息共享给第三方；
                5、您在享受云帆会员服务的同时，授权并统一接受云帆向您的电子邮件、手机、通讯地址等发送商业信息，包括但不限于最新的产品信息等。若您选择不接受云帆提供的各类信息，您可以按照提供的相应设置拒绝该类信息服务。
            """.trimIndent()

        val builder = SpannableString(content)
        SpannableStringUtil.clickable(builder, "《用户协议》", object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebViewActivity.start(
                    context,
                    Url.UserAgreement(),
                    "用户协议"
                )
            }
        })
        SpannableStringUtil.foregroundColor(builder, "《用户协议》", ColorUtils.getColor(R.color.colorPrimary))

        // The content writes the privacy policy in two bracket styles, 【】 and 《》, so each style
        // needs its own span, and both open the same page.
        SpannableStringUtil.clickable(builder, "【隐私政策】", object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebViewActivity.start(
                    context,
                    Url.PrivacyPolicies,
                    "隐私条款"
                )
            }
        })
        SpannableStringUtil.foregroundColor(builder, "【隐私政策】", ColorUtils.getColor(R.color.colorPrimary))

        SpannableStringUtil.clickable(builder, "《隐私政策》", object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebViewActivity.start(
                    context,
                    Url.PrivacyPolicies,
                    "隐私条款"
                )
            }
        })
        SpannableStringUtil.foregroundColor(builder, "《隐私政策》", ColorUtils.getColor(R.color.colorPrimary))

        mTvPolicyContent.text = builder
        // This runs on the view after its text is set, and the same order is repeated for
        // mTvAgree.
        SpannableStringUtil.clickableFinish(mTvPolicyContent)

        // The agree-row label repeats the two links, so users can open them before ticking the
        // box.
        val aggressContent =
            """查看并同意《用户协议》 和 《隐私政策》""".trimIndent()
        val aggressBuilder = SpannableString(aggressContent)
        SpannableStringUtil.clickable(aggressBuilder, "《用户协议》", object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebViewActivity.start(
                    context,
                    Url.UserAgreement(),
                    "用户协议"
                )
            }
        })
        SpannableStringUtil.foregroundColor(aggressBuilder, "《用户协议》", ColorUtils.getColor(R.color.colorPrimary))

        SpannableStringUtil.clickable(aggressBuilder, "《隐私政策》", object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebViewActivity.start(
                    context,
                    Url.PrivacyPolicies,
                    "隐私条款"
                )
            }
        })
        SpannableStringUtil.foregroundColor(aggressBuilder, "《隐私政策》", ColorUtils.getColor(R.color.colorPrimary))

        mTvAgree.text = aggressBuilder
        SpannableStringUtil.clickableFinish(mTvAgree)

        // Dismiss happens before consentCall, so the callback runs with the popup already closing;
        // without agreement only a toast appears.
        mBtnSure.setOnClickListener {
            if (isAgree) {
                dismiss()
                consentCall?.invoke()
            } else {
                ToastUtil.show("请先查看阅读《用户协议》和《隐私政策》并同意")
            }
        }
        mBtnCancel.setOnClickListener {
            // Declining exits the whole app rather than just closing the popup.
            AppUtils.exitApp()
        }
        mBtnAgree.setOnClickListener {
            // The flag and the icon are changed together, which keeps the image matching isAgree;
            // the flag starts false, so the first tap shows the agreed icon.
            if (isAgree){
                isAgree = false
                mIvAgree.setImageResource(R.mipmap.icon_check_unagree)
            }else{
                isAgree = true
                mIvAgree.setImageResource(R.mipmap.icon_check_agree)
            }
        }
    }

    /**
     * This layout must contain every id the lazy view fields look up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_policy
    }


}
