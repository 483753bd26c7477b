/*
 * Verifies a booking by checking a code, typed or scanned as a QR code, against the order passed
 * in, then reports that order to the server. start() stores the OrderBean as a JSON extra, and the
 * lazy orderBean property parses it back on first use. Camera permission is requested on every
 * onStart, and PermissionCallback then starts the camera. onStop stops the camera and onDestroy
 * releases the scanner view. The search button and a successful scan both go through verifyCode; a
 * failed request goes to dispatchVerifyError.
 */
package com.pelvano.wfwh.ui.order

import app.order.bind.OrderViewBinder
import com.zt.commonlib.utils.ToastUtil
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.fastjson.JSON
import com.hjq.permissions.XXPermissions
import com.rxjava.rxlife.life
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.OrderBean
import com.pelvano.wfwh.network.api.OrderApi
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.network.OnError
import com.zt.commonlib.widget.SuperEditView
import kotlinx.android.synthetic.main.activity_subscribe_verification.*
import org.greenrobot.eventbus.EventBus

/**
 * 预约核销
 */
class SubscribeVerificationActivity : BaseActivity<NoViewModel, ViewDataBinding>(),
    QRCodeView.Delegate {
    /**
     * 手电筒开/关 状态
     */
    private var flashlightOn = false

    override fun layoutId(): Int {
        return R.layout.activity_subscribe_verification
    }

    override fun useClickHidKeyboard(): Boolean {
        return true
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initListener(bundle: Bundle?) {
        //查询
        findViewById<TextView>(R.id.btn_search).setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so it reaches the error dialog
            // instead of verifyCode.
            val code =
                findViewById<SuperEditView>(R.id.ed_code).text.toString().trim()
            if (!TextUtils.isEmpty(code)) {
                verifyCode(code)
            } else {
                showErrorMsgDialog("请输入核销码")
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        setTitle("查询")
        initScanner()
    }

    private val orderBean: OrderBean
            by lazy {
                // A missing or empty extra, or a parse exception, all fall back to a default
                // OrderBean, so verifyCode still has an orderCode to compare against.
                try {
                    val data: String? = intent.getStringExtra("orderBean")
                    if (TextUtils.isEmpty(data)) {
                        OrderBean()
                    } else {
                        JSON.parseObject(data, OrderBeanTypeReference())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    OrderBean()
                }
            }


    companion object {
        fun start(activity: FragmentActivity, orderBean: OrderBean) {
            val intent = Intent(activity, SubscribeVerificationActivity::class.java)
            // The key must match the one read by orderBean, or the lazy property falls back to a
            // default OrderBean.
            intent.putExtra("orderBean", JSON.toJSONString(orderBean))
            activity.startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val item =
            menu.findItem(R.id.item_1)
        item?.setActionView(R.layout.toolbar_action_view_image)
        val imageView =
            item?.actionView?.findViewById<ImageView>(R.id.image)
        // If the menu item or its image view is missing, no flashlight toggle is wired up and
        // flashlightOn stays false.
        imageView?.let { img ->
            img.setImageResource(R.mipmap.icon_light_off)
            img.setOnClickListener {
                if (flashlightOn) {
                    //关闭
                    zxingview.closeFlashlight()
                    img.setImageResource(R.mipmap.icon_light_off)
                } else {
                    //开启
                    zxingview.openFlashlight()
                    img.setImageResource(R.mipmap.icon_light_on)
                }
                // Flipped after the call, so flashlightOn tracks the torch state and the icon,
                // which starts in the off state.
                flashlightOn = !flashlightOn
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        zxingview.onDestroy()
        super.onDestroy()
    }

    /**
     * Requesting permission on each start restarts the camera after onStop stopped it, because the
     * callback starts the camera once permission is granted.
     */
    override fun onStart() {
        super.onStart()
        //权限
        requestPermissions()
    }

    override fun onStop() {
        super.onStop()
        zxingview.stopCamera()
    }


    private fun initScanner() {
        zxingview.setDelegate(this)
    }

    private fun requestPermissions() {
        val permissions =
            arrayOf(
                Manifest.permission.CAMERA
            )
        XXPermissions.with(this).permission(*permissions)
            .request(PermissionCallback(this))
    }

    override fun onScanQRCodeOpenCameraError() {
        showErrorMsgDialog("打开相机出错")
    }

    override fun onScanQRCodeSuccess(result: String) {
        // Scanned text takes the same path as a typed code, but it is not trimmed first.
        verifyCode(result)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val zxingViewTip = zxingview.scanBoxView.tipText
        if (isDark) {
            // The contains check keeps repeated dark callbacks from appending the hint more than
            // once.
            if (!zxingViewTip.contains("\n环境过暗，请打开闪光灯")) {
                zxingview.scanBoxView.tipText = "$zxingViewTip\n环境过暗，请打开闪光灯"
            }
        } else {
            if (zxingViewTip.contains("\n环境过暗，请打开闪光灯")) {
                // Cutting at the hint's index removes the hint and anything after it, restoring
                // the earlier tip text.
                zxingview.scanBoxView.tipText =
                    zxingViewTip.substring(0, zxingViewTip.indexOf("\n环境过暗，请打开闪光灯"))
            }
        }
    }

    private fun verifyCode(code: String) {
        // The comparison is exact and case-sensitive. On a mismatch, startSpot resumes recognition
        // so another code can be scanned.
        if (orderBean.orderCode != code) {
            ToastUtil.showToast("核销码错误")
            zxingview.startSpot()
        } else {
            showLoading()
            // life(this) ties the request to this activity's lifecycle. The success lambda is
            // passed to the dialog, which handles the event post and finish().
            OrderApi.handleOrder(orderBean.mallOrderId, OrderViewBinder.statusUnreviewed).life(this)
                .subscribe({
                    dismissLoading()
                    showSuccessMsgDialog("核销成功") {
                        EventBus.getDefault().post("extra_subscribe_verification")
                        finish()
                    }
                }, OnError {
                    dispatchVerifyError(it)
                })
        }
    }


    /**
     * The loading indicator is dismissed before the error is shown, and scanning resumes so the
     * user can retry.
     */
    fun dispatchVerifyError(it: ErrorInfo) {
        dismissLoading()
        it.show()
        zxingview.startSpot()
    }
}
