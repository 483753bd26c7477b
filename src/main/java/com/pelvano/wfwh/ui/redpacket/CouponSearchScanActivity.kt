/*
 * Lets the user look up a coupon verification code by typing it or by scanning it, and passes the
 * code to CouponVerRecActivity either way. The activity registers itself as the scanner view's
 * delegate in initView. The camera starts in onStart and stops in onStop, so it runs only while
 * the screen is visible. A toolbar action turns the flashlight on and off and keeps its icon
 * matched to flashOn, and the scan box tip shows a low-light hint when the scene is dark.
 */
package com.pelvano.wfwh.ui.redpacket

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.pelvano.wfwh.R
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import kotlinx.android.synthetic.main.activity_coupon_search_scan.*

/**
 * 卡券码扫码查询
 */
class CouponSearchScanActivity : BaseActivity<NoViewModel, ViewDataBinding>(),
    QRCodeView.Delegate {

    companion object {
        /**
         * Opens the screen with no extras, because the code comes only from the input field or a
         * scan.
         */
        fun start(activity: FragmentActivity) {
            activity.startActivity(
                Intent(
                    activity,
                    CouponSearchScanActivity::class.java
                )
            )
        }
    }

    override fun layoutId() = R.layout.activity_coupon_search_scan

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "查询"
        initScanner()
    }

    override fun useClickHidKeyboard() = true

    override fun initListener(savedInstanceState: Bundle?) {
        btn_search.setOnClickListener {
            // Trimming first means a code made only of spaces shows the error dialog instead of
            // opening the lookup.
            if (!TextUtils.isEmpty(ed_code.text.toString().trim())) {
                CouponVerRecActivity.start(mActivity, ed_code.text.toString().trim())
            } else {
                showErrorMsgDialog("请输入卡券验证码")
            }
        }
    }

    //闪光灯状态
    var flashOn = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu?.let {
            menuInflater.inflate(R.menu.menu_1, it)
            val item: MenuItem? = it.findItem(R.id.item_1)

            item?.apply {
                setActionView(R.layout.toolbar_action_view_image)
            }

            val imageView = item?.actionView?.findViewById<ImageView>(R.id.image)
            imageView?.apply {
                setImageResource(R.mipmap.icon_light_off)
                setOnClickListener {
                    // The branch result becomes the new flashOn, so the field, the torch and the
                    // icon change together. For example, a tap while flashOn is false opens the
                    // light, shows the on icon and stores true.
                    flashOn = if (flashOn) {
                        zxingview.closeFlashlight()
                        setImageResource(R.mipmap.icon_light_off)
                        false
                    } else {
                        zxingview.openFlashlight()
                        setImageResource(R.mipmap.icon_light_on)
                        true
                    }
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun initScanner() {
        zxingview.setDelegate(this)
    }

    private fun startScanning() {
        zxingview.startCamera() // 打开后置摄像头预览，但并未开始识别
        zxingview.startSpotAndShowRect() // 显示扫描框，并开始识别
    }

    /**
     * 处理扫码结果
     */
    override fun onScanQRCodeSuccess(result: String) {
        CouponVerRecActivity.start(mActivity, result)
    }

    /**
     * 摄像头环境亮度发生变化
     * */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // The hint is added at most once and removed by cutting at its first occurrence, so
        // earlier tip text survives. For example, tip "A" gets the hint appended when dark and
        // goes back to "A" when bright.
        val tips = zxingview.scanBoxView.tipText
        if (isDark) {
            if (!tips.contains("\n环境过暗，请打开闪光灯")) {
                zxingview.scanBoxView.tipText = "${tips}\n环境过暗，请打开闪光灯"
            }
        } else {
            if (tips.contains("\n环境过暗，请打开闪光灯")) {
                val index = tips.indexOf("\n环境过暗，请打开闪光灯")
                zxingview.scanBoxView.tipText = tips.substring(0, index)
            }
        }
    }

    /**
     * 打开相机出错
     * */
    override fun onScanQRCodeOpenCameraError() {
        showErrorMsgDialog("打开相机出错")
    }

    override fun onStart() {
        super.onStart()
        // Preview and recognition restart each time the activity becomes visible, which pairs with
        // stopCamera in onStop.
        startScanning()
    }

    override fun onStop() {
        super.onStop()
        zxingview.stopCamera()
    }

    override fun onDestroy() {
        // The scanner view is released before the superclass teardown runs.
        zxingview.onDestroy() // 销毁二维码扫描控件
        super.onDestroy()
    }
}
