/*
 * Scans a payment code with the camera and sends it, together with the recharge order's mall order
 * id, to the view model, then reacts to the result. The launcher passes the order as a JSON string
 * and the amount as a double in intent extras. Lazy properties read both back: the amount is shown
 * on screen, and the order id goes out with each decoded code. The camera starts in onStart and
 * stops in onStop. Success posts an EventBus string and finishes; failure shows a dialog whose
 * dismissal restarts scanning.
 */
package com.pelvano.wfwh.ui.member

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.RechargeOrder
import com.pelvano.wfwh.dialog.DialogPayFailScan
import com.pelvano.wfwh.ui.member.viewmodel.PayScanCodeViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success

import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus

class PayScanCodeActivity :
    BaseActivity<PayScanCodeViewModel, ViewDataBinding>(),
    QRCodeView.Delegate {
    // 从启动参数解析的充值订单，缺失或解析失败时为空订单
    private val rechargeOrder: RechargeOrder by lazy {
        // Any exception from parsing or from the cast is caught, so a malformed extra yields an
        // empty RechargeOrder instead of crashing.
        try {
            val json = intent.getStringExtra("rechargeOrder")

            // A null or empty extra short-circuits to a new RechargeOrder; only a non-empty string
            // reaches the JSON parser.
            val ext = if (TextUtils.isEmpty(json)) {
                Success(RechargeOrder())
            } else {
                OtherWise
            }
            val order = when (ext) {
                is Success -> ext.data
                OtherWise -> JSON.parseObject(json, object : TypeReference<RechargeOrder>() {})
            }

            order as RechargeOrder
        } catch (e: Exception) {
            e.printStackTrace()
            RechargeOrder()
        }
    }

    //需要充值的钱
    private val rechargeMoney: Double by lazy {
        // A missing extra gives 0.0, which is shown as 收款0.00元.
        intent.getDoubleExtra("rechargeMoney", 0.0)
    }

    private fun onRechargeSuccess(activity: PayScanCodeActivity, v: Void?) {
        // Listeners subscribed to this plain string on the default bus get the update before the
        // screen closes.
        EventBus.getDefault().post("extra_member_recharge_updata")
        activity.finish()
    }

    private fun showPayFailDialog(activity: PayScanCodeActivity, v: Void?) {
        // Scanning is started again only when the dialog is dismissed, so the user acknowledges
        // the failure before the next attempt.
        XPopup.Builder(mContext)
            .asCustom(DialogPayFailScan(mContext).apply {
                dismissWith {
                    restartScanning(activity)
                }
            })
            .show()
    }

    private fun restartScanning(activity: PayScanCodeActivity) {
        startScanning()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.userPayScanSuccess.observe(this) {
            onRechargeSuccess(this, it)
        }
        viewModel.userPayScanFail.observe(this) {
            showPayFailDialog(this, it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_member_recharge_code_scan
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("扫码")
        initScanDelegate()
        // Two decimals are always shown, e.g. 12.5 becomes 收款12.50元.
        findViewById<TextView>(R.id.tv_need_money).text = String.format("收款%.2f元",
            rechargeMoney)
    }

    private fun toggleFlashlight(activity: PayScanCodeActivity, imageView: ImageView, view: View) {
        // flashOn starts false to match the icon_light_off image set when the menu is built, so
        // icon and torch stay in step.
        if (activity.flashOn) {
            activity.findViewById<ZXingView>(R.id.zxingview)
                .closeFlashlight()
            imageView.setImageResource(R.mipmap.icon_light_off)
        } else {
            activity.findViewById<ZXingView>(R.id.zxingview)
                .openFlashlight()
            imageView.setImageResource(R.mipmap.icon_light_on)
        }
        activity.flashOn = !activity.flashOn
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1,
            menu)
        // If the menu item, its action view or the image is missing, no flashlight control is
        // attached.
        val item: MenuItem? = menu.findItem(R.id.item_1)
        item?.setActionView(R.layout.toolbar_action_view_image)
        var imageView: ImageView? = null
        if (item != null) {
            val actionView = item.actionView
            if (actionView != null) {
                imageView = actionView.findViewById<ImageView>(R.id.image)
            }
        }
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.icon_light_off)
            imageView.setOnClickListener { view -> toggleFlashlight(this, imageView, view) }
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 闪光灯是否开启
     */
    private var flashOn = false

    /**
     * 初始化扫一扫代理方法
     */
    private fun initScanDelegate() {
        findViewById<ZXingView>(R.id.zxingview)
            .setDelegate(this)
    }

    /**
     * 打开摄像头并开始识别
     */
    private fun startScanning() {
        // The camera is opened before recognition starts, since spotting works on the preview.
        // This runs from onStart and after the failure dialog closes.
        findViewById<ZXingView>(R.id.zxingview)
            .startCamera()
        findViewById<ZXingView>(R.id.zxingview)
            .startSpot()
    }

    /**
     * 打开相机出错时弹出提示
     */
    override fun onScanQRCodeOpenCameraError() {
        this.showErrorMsgDialog("打开相机出错")
    }

    override fun onScanQRCodeSuccess(result: String) {
        // Each decoded string is submitted as is; the view model decides success or failure.
        viewModel.userPayScan(rechargeOrder.mallOrderId,
            result)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果
        var tipText = findViewById<ZXingView>(R.id.zxingview)
            .scanBoxView
            .tipText
        // Appending only when the text is not already present keeps repeated dark callbacks from
        // stacking the hint.
        val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                findViewById<ZXingView>(R.id.zxingview)
                    .scanBoxView
                    .tipText = tipText + ambientBrightnessTip
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts the text at the start of the hint, e.g. "Align code" plus the hint becomes
                // "Align code" again.
                tipText = tipText.substring(0,
                    tipText.indexOf(ambientBrightnessTip))
                findViewById<ZXingView>(R.id.zxingview)
                    .scanBoxView
                    .tipText = tipText
            }
        }
    }

    override fun onDestroy() {
        // The scan view is released before the activity's own teardown.
        findViewById<ZXingView>(R.id.zxingview)
            .onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        startScanning()
    }

    override fun onStop() {
        super.onStop()
        // Stopping here pairs with startScanning in onStart, so the camera is free while the
        // screen is hidden.
        findViewById<ZXingView>(R.id.zxingview)
            .stopCamera()
    }

    companion object Launcher {
        fun start(activity: FragmentActivity, rechargeOrder: RechargeOrder, money: Double) {
            val intent = Intent(activity, PayScanCodeActivity::class.java)
            intent.putExtra("rechargeOrder", JSON.toJSONString(rechargeOrder))
            intent.putExtra("rechargeMoney", money)
            // The caller receives the outcome in onActivityResult under request code 10090.
            activity.startActivityForResult(intent, 10090)
        }
    }

}
