/*
 * Scans a barcode with the camera and hands the decoded text back to the caller, which starts this
 * screen for a result with request code 10080. The scanner view gets this activity as its delegate
 * in initView. The camera starts in onStart, stops in onStop and is released in onDestroy, so
 * scanning restarts whenever the screen becomes visible again. On a successful decode, the text is
 * returned under the "ScanQRCodeSuccess" extra and the screen closes. The brightness callback adds
 * or removes a low-light hint, and a toolbar icon turns the flashlight on and off.
 */
package com.pelvano.wfwh.ui.goods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.pelvano.wfwh.R
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import kotlinx.android.synthetic.main.activity_goods_code_scan.*

class GoodsCodeScanActivity:BaseActivity<NoViewModel,ViewDataBinding>(), QRCodeView.Delegate {

    override fun layoutId(): Int {
      return   R.layout.activity_goods_code_scan
    }

    override fun initView(savedInstanceState: Bundle?) {
        title="扫描条形码"
        setScanDelegate()
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * 设置代理
     */
    private fun setScanDelegate() {
        zxingview.setDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        startScanning()
    }

    override fun onStop() {
        super.onStop()
        zxingview.stopCamera()
    }

    override fun onDestroy() {
        zxingview.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeOpenCameraError() {
        showErrorMsgDialog("打开相机出错")
    }

    /**
     * 扫码成功，返回扫描结果
     *
     * @param result 扫描结果
     */
    override fun onScanQRCodeSuccess(result: String?) {
        // The result may be null, since the delegate passes a nullable string straight through.
        setResult(Activity.RESULT_OK, Intent().putExtra("ScanQRCodeSuccess", result))
        finish()
    }

    // Holds the flashlight state locally; each click flips it and sets the matching icon.
    var flashlightOn = false

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText = zxingview.scanBoxView.tipText
        if (isDark) {
            // The contains check keeps repeated dark callbacks from appending the hint more than
            // once.
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                zxingview.scanBoxView.tipText = tipText + "\n环境过暗，请打开闪光灯"
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                // Cutting at the hint's index restores the text to what it was before the hint was
                // added; for example, "A\n环境过暗，请打开闪光灯" becomes "A".
                val index = tipText.indexOf("\n环境过暗，请打开闪光灯")
                zxingview.scanBoxView.tipText = tipText.substring(0, index)
            }
        }

    }

    fun onFlashlightClick(ivFlashlight: ImageView, view: View) {
        if (flashlightOn) {
            zxingview.closeFlashlight()
            ivFlashlight.setImageResource(R.mipmap.icon_light_off)
        } else {
            zxingview.openFlashlight()
            ivFlashlight.setImageResource(R.mipmap.icon_light_on)
        }
        flashlightOn = !flashlightOn
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val item = menu.findItem(R.id.item_1)
        item?.setActionView(R.layout.toolbar_action_view_image)
        // If the menu item or its image is absent, no flashlight button is wired and the
        // flashlight stays off.
        val ivFlashlight = item?.actionView?.findViewById<ImageView>(R.id.image)
        ivFlashlight?.let {
            ivFlashlight.setImageResource(R.mipmap.icon_light_off)
            ivFlashlight.setOnClickListener { onFlashlightClick(ivFlashlight, it) }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 开始扫描
     */
    private fun startScanning() {
        zxingview.startCamera()
        // This runs on every onStart, after the camera is opened, and onStop closes the camera
        // again.
        zxingview.startSpotAndShowRect()
    }

    companion object {
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, GoodsCodeScanActivity::class.java)
            activity.startActivityForResult(intent, 10080)
        }
    }
}
