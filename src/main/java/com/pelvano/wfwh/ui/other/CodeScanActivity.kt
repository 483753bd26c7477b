/*
 * Reads a barcode through the scanner view zxingview, posts the decoded text on the EventBus and
 * closes. onStart asks for storage and camera permission, and once the camera is granted it opens
 * the camera and starts spotting codes. onStop stops the camera, so a return to the foreground
 * repeats the request and restarts scanning. onDestroy then releases the view. The activity is the
 * scanner's delegate, so it gets results, camera errors and ambient brightness changes. A toolbar
 * image switches the flashlight, and flashlightOn tracks its state.
 */
package com.pelvano.wfwh.ui.other

import app.order.bind.RequestCodes
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.pelvano.wfwh.R
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import com.zt.commonlib.event.MessageEvent

import kotlinx.android.synthetic.main.activity_code_scan.*

import org.greenrobot.eventbus.EventBus

/**
 * 扫描条形码页面
 */
class CodeScanActivity : BaseActivity<NoViewModel, ViewDataBinding>(), QRCodeView.Delegate {

    /**
     * Starts false to match the off icon set when the menu is built.
     */
    private var flashlightOn = false

    override fun layoutId(): Int {
        return R.layout.activity_code_scan
    }

    companion object {

        fun start(activity: Context) {
            val intent = Intent(activity, CodeScanActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Builds the same intent as start, so the only difference is the narrower caller type.
         */
        fun startWithFragment(activity: FragmentActivity) {

            val intent = Intent(activity, CodeScanActivity::class.java)
            activity.startActivity(intent)

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("扫描条形码")
        initScanner()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val item = menu.findItem(R.id.item_1)
        // The item shows a custom image view, so the flashlight click is handled on that image
        // rather than through onOptionsItemSelected.
        item?.setActionView(R.layout.toolbar_action_view_image)
        item?.actionView?.findViewById<ImageView>(R.id.image)?.run {
            this.setImageResource(R.mipmap.icon_light_off)
            this.setOnClickListener {
                if (flashlightOn) {
                    zxingview.closeFlashlight()
                    this.setImageResource(R.mipmap.icon_light_off)
                } else {
                    zxingview.openFlashlight()
                    this.setImageResource(R.mipmap.icon_light_on)
                }

                // The flag is flipped only after acting on its old value, so each tap alternates
                // between open and close.
                flashlightOn = !flashlightOn
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The scanner view is released before the base class tears the activity down.
        zxingview.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        requestCameraPermission()
    }

    override fun onStop() {
        super.onStop()
        zxingview.stopCamera()
    }

    private fun initScanner() {
        zxingview.setDelegate(this)
    }

    override fun onScanQRCodeOpenCameraError() {
        showErrorMsgDialog("打开相机出错")
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // Null when the picture held no code: keep scanning.
        if (result == null) {
            zxingview.startSpot()
            return
        }
        // The event is tagged with RequestCodes.scanRequest so receivers can tell a scan result
        // from other MessageEvents.
        EventBus.getDefault().post(MessageEvent(RequestCodes.scanRequest, result))
        // Closing after the first result means each launch delivers at most one scan.
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText = zxingview.scanBoxView.tipText
        // The leading newline puts the hint on its own line, and the whole string also serves as
        // the marker for finding and removing it.
        val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
        if (isDark) {
            // Repeated dark callbacks would otherwise append the hint again each time.
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.scanBoxView.tipText = "$tipText$ambientBrightnessTip"
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Everything from the hint onward is cut, so a tip of "Align code" plus the hint
                // goes back to "Align code".
                val tipWithoutHint = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                zxingview.scanBoxView.tipText = tipWithoutHint
            }
        }
    }

    private fun requestCameraPermission() {
        // Both permissions go in one request, and the grant callback may list only some of them.
        val permissionList = arrayOf(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )
        XXPermissions.with(this)
            .permission(*permissionList)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Scanning needs only the camera, so it starts once the camera is granted,
                    // even if storage is refused.
                    if (permissions.contains("android.permission.CAMERA")) {
                        // 相机权限授予后启动相机并开始扫描
                        zxingview.startCamera()
                        zxingview.startSpotAndShowRect()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                }
            })
    }
}
