/*
 * Bottom popup that shows a share title and a QR code of a share URL. From it the user can save
 * that QR code to the album, share the URL as a web link to WeChat, Moments, QQ or QZone, or
 * cancel. The chained setters fill the title, URL and sub-sign, and onCreate reads them once to
 * fill the title and the QR image. Share outcomes come back to this same object through its
 * share-listener callbacks, which show a toast and close the popup on success. On opening, the
 * panel slides up and its children enter one after another.
 */
package com.pelvano.wfwh.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.pelvano.wfwh.R
import com.pelvano.wfwh.widget.BottomShareAnimator
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.utils.QrCodeUtils
import com.zt.commonlib.utils.ToastUtil

class DialogCouponShare(context: Context) : BottomPopupView(context), View.OnClickListener, UMShareListener {

    private val mLinearLayout: LinearLayout by lazy { findViewById(R.id.lin) }
    private val mBtnCancel: TextView by lazy { findViewById(R.id.btn_cancel) }
    private val mBtnWeixin: TextView by lazy { findViewById(R.id.tv_weixin) }
    private val mBtnPYQ: TextView by lazy { findViewById(R.id.tv_pyq) }
    private val mBtnQQ: TextView by lazy { findViewById(R.id.tv_qq) }
    private val mBtnQZone: TextView by lazy { findViewById(R.id.tv_qzone) }
    private val mImgQR: ImageView by lazy { findViewById(R.id.img_qr) }
    private val mTvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    private val mBtnSaveAlbum: TextView by lazy { findViewById(R.id.btn_save_album) }
    /**
     * Bound to the main looper so the delayed child animations run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mTitle: String = ""
    private var mUrl: String = ""
    /**
     * Used only as the description of the shared web link.
     */
    private var mSubSign: String = ""

    /**
     * Returns this for chaining. The displayed QR is drawn from mUrl in onCreate, so a later call
     * changes the shared link and the saved image but not the QR already shown.
     */
    fun setShareUrl(url: String): DialogCouponShare {
        mUrl = url
        return this
    }

    // Slides the panel up, then lets each child enter one after another.
    private fun animateButtonsIn() {
        try {
            // The panel starts 600 px below its resting place and rises to it in 300 ms.
            val mainAnimator = ObjectAnimator.ofFloat(mLinearLayout, "translationY", 600f, 0f)
            mainAnimator.duration = 300
            mainAnimator.start()
            var i: Int
            val count: Int = mLinearLayout.childCount
            if (count > 0) {
                i = 0
                do {
                    val child = mLinearLayout.getChildAt(i)
                    // This runs before onCreate sets the button listeners, so any child that is
                    // also one of those buttons ends up with the later listener instead of the
                    // empty onClick.
                    child.setOnClickListener(this)
                    child.visibility = View.INVISIBLE
                    // Children stay hidden until their turn, each starting 70 ms after the one
                    // before it; for example, the third child (i = 2) starts at 140 ms.
                    mHandler.postDelayed({ animateChildIn(child) }, i * 70L)
                    i++
                } while (i < count)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
        ToastUtil.show("取消分享")
    }

    override fun onCreate() {
        super.onCreate()
        // The entrance animation starts before the title and QR image are filled in.
        animateButtonsIn()
        mTvTitle.text = mTitle
        // The QR bitmap is a 190 dp square, converted to pixels.
        mImgQR.setImageBitmap(QrCodeUtils.createQrCode(mUrl, dp2px(190f), dp2px(190f), null))

        mBtnSaveAlbum.setOnClickListener {
            // A fresh QR bitmap is generated from the current mUrl rather than reusing the
            // displayed one. A null result from save2Album counts as failure.
            val saved = ImageUtils.save2Album(
                QrCodeUtils.createQrCode(mUrl, dp2px(190f), dp2px(190f), null),
                Bitmap.CompressFormat.JPEG
            )
            ToastUtil.show(if (saved != null) "保存成功" else "保存失败")
        }
        mBtnWeixin.setOnClickListener { doShare(SHARE_MEDIA.WEIXIN) }
        mBtnPYQ.setOnClickListener { doShare(SHARE_MEDIA.WEIXIN_CIRCLE) }
        mBtnQQ.setOnClickListener {
            // QQ sharing goes ahead only when every requested permission is granted. A partial
            // grant or a denial only shows a toast.
            XXPermissions.with(context)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                                permissions: MutableList<String?>,
                                allAuthorized: Boolean
                        ) {
                            if (allAuthorized) {
                                doShare(SHARE_MEDIA.QQ)
                            } else {
                                ToastUtil.show("无读写权限")
                            }
                        }

                        override fun onDenied(
                                permissions: MutableList<String?>,
                                doNotAskAgain: Boolean
                        ) {
                            ToastUtil.show("无读写权限")
                        }
                    })
        }
        mBtnQZone.setOnClickListener {
            // Same permission gate as the QQ button, leading to a QZone share.
            XXPermissions.with(context)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                                permissions: MutableList<String?>,
                                allAuthorized: Boolean
                        ) {
                            if (allAuthorized) {
                                doShare(SHARE_MEDIA.QZONE)
                            } else {
                                ToastUtil.show("无读写权限")
                            }
                        }

                        override fun onDenied(
                                permissions: MutableList<String?>,
                                doNotAskAgain: Boolean
                        ) {
                            ToastUtil.show("无读写权限")
                        }
                    })
        }
        mBtnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
        // An error without a throwable shows no message.
        if (p1 != null) {
            ToastUtil.show(p1.message)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_share
    }

    /**
     * Target of the listeners set on the panel's children in animateButtonsIn. It does nothing.
     */
    override fun onClick(v: View?) {
    }

    override fun onResult(p0: SHARE_MEDIA?) {
        // The success toast needs a non-null platform, but the popup is closed either way.
        if (p0 != null) {
            ToastUtil.show("分享成功")
        }
        // Guarded so a result that arrives after the popup has already closed does not dismiss it
        // again.
        if (!isDismiss) {
            dismiss()
        }
    }

    override fun onStart(p0: SHARE_MEDIA?) {
    }

    private fun animateChildIn(child: View) {
        // The child is made visible only when its delayed turn comes.
        child.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(child, "translationY", 600f, 0f)
        animator.duration = 500
        animator.setEvaluator(
            BottomShareAnimator(400f)
        )
        animator.start()
    }

    /**
     * Builds a web card from the current URL, title and sub-sign, with the app logo as thumbnail,
     * and sends it to the chosen platform. Results come back through this class's callbacks.
     */
    private fun doShare(platform: SHARE_MEDIA) {
        val umImage = UMImage(context, R.drawable.icon_launcher_logo)
        val web = UMWeb(mUrl)
        web.setTitle(mTitle)
        web.setThumb(umImage)
        web.setDescription(mSubSign)
        // The context is cast to Activity, so the popup must be constructed with an Activity
        // context or this cast throws.
        ShareAction(context as Activity).setPlatform(platform)
                .withMedia(web)
                .setCallback(this)
                .share()
    }

    /**
     * Sets the title that onCreate shows and that is used as the shared link's title. It returns
     * this for chaining.
     */
    fun setShareTitle(title: String): DialogCouponShare {
        this.mTitle = title
        return this
    }

    /**
     * Sets the description for the shared link. It returns this for chaining.
     */
    fun setSubSign(subSign: String): DialogCouponShare {
        this.mSubSign = subSign
        return this
    }

}
