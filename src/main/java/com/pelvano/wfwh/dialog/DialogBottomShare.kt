/*
 * A bottom popup offering share targets for WeChat, WeChat Moments, QQ and QZone. The caller sets
 * the title, URL and description through the chained with* setters before showing it. On creation
 * it slides the layout in, staggers the entrance of each child view, and wires each button to
 * doShare. doShare hands a UMWeb link to ShareAction, with this popup as the callback. The
 * callbacks then show toasts, and a successful result closes the popup.
 */
package com.pelvano.wfwh.dialog

import com.zt.commonlib.utils.ToastUtil
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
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

class DialogBottomShare(context: Context) : BottomPopupView(context), View.OnClickListener, UMShareListener {

    /**
     * Lazy lookups resolve on first access. That happens in onCreate, once the popup layout from
     * getImplLayoutId has been inflated.
     */
    private val mLinearLayout: LinearLayout by lazy { findViewById(R.id.lin) }
    private val mBtnCancel: TextView by lazy { findViewById(R.id.btn_cancel) }
    private val mBtnWeixin: TextView by lazy { findViewById(R.id.tv_weixin) }
    private val mBtnPYQ: TextView by lazy { findViewById(R.id.tv_pyq) }
    private val mBtnQQ: TextView by lazy { findViewById(R.id.tv_qq) }
    private val mBtnQZone: TextView by lazy { findViewById(R.id.tv_qzone) }
    /**
     * Bound to the main looper, so the staggered child animations posted from animateEntrance run
     * on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * These start empty and are read only when a share button is clicked, so setters called any
     * time before that click take effect.
     */
    private var title = ""
    private var url = ""
    private var description = ""

    override fun onCreate() {
        super.onCreate()
        animateEntrance()
        mBtnWeixin.setOnClickListener { doShare(SHARE_MEDIA.WEIXIN) }
        mBtnPYQ.setOnClickListener { doShare(SHARE_MEDIA.WEIXIN_CIRCLE) }
        // QQ and QZone shares first request the manage-external-storage permission. The share runs
        // only when every requested permission is granted; any partial grant or denial shows a
        // toast instead.
        mBtnQQ.setOnClickListener {
            XXPermissions.with(context)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            doShare(SHARE_MEDIA.QQ)
                        } else {
                            ToastUtil.show("无读写权限")
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        ToastUtil.show("无读写权限")
                    }
                })
        }
        mBtnQZone.setOnClickListener {
            XXPermissions.with(context)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            doShare(SHARE_MEDIA.QZONE)
                        } else {
                            ToastUtil.show("无读写权限")
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        ToastUtil.show("无读写权限")
                    }
                })
        }
        mBtnCancel.setOnClickListener { dismiss() }
    }

    override fun onStart(p0: SHARE_MEDIA?) {

    }

    /**
     * The toast needs a non-null platform, but the dismiss happens either way. The isDismiss check
     * avoids dismissing an already closed popup.
     */
    override fun onResult(p0: SHARE_MEDIA?) {
        if (p0 != null) {
            ToastUtil.show("分享成功")
        }
        if (!this.isDismiss) {
            this.dismiss()
        }
    }

    /**
     * An error only shows the exception message, so the popup stays open for another attempt.
     */
    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
        if (p1 != null) {
            ToastUtil.show(p1.message)
        }
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
        ToastUtil.show("取消分享")
    }

    /**
     * Layout children get this as their listener in animateEntrance. Since onCreate sets the
     * button listeners after that call, any button that is a direct child keeps its own lambda
     * instead.
     */
    override fun onClick(v: View?) {}

    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_share

    /**
     * Requires the popup's context to be an Activity, because of the cast. The thumbnail is always
     * the launcher logo drawable.
     */
    private fun doShare(media: SHARE_MEDIA?) {
        val thumb = UMImage(context, R.drawable.icon_launcher_logo)
        val web = UMWeb(url)
        web.title = title//标题
        web.setThumb(thumb) //缩略图
        web.description = description //描述
        ShareAction(context as Activity)
            .setPlatform(media)
            .withMedia(web)
            .setCallback(this)
            .share()
    }

    /**
     * Each setter returns this so calls can be chained before the popup is shown.
     */
    fun withDescription(subSign: String): DialogBottomShare {
        description = subSign
        return this
    }

    fun withTitle(title: String): DialogBottomShare {
        this.title = title
        return this
    }

    fun withUrl(url: String): DialogBottomShare {
        this.url = url
        return this
    }

    /*
     隐藏item后依次滑入
    */
    private fun animateEntrance() {
        try {
            // 整个弹窗从屏幕下方滑入
            ObjectAnimator.ofFloat(mLinearLayout, "translationY", 600f, 0f).apply {
                duration = 300
                start()
            }

            // 延迟后开始动画子项
            val childCount = mLinearLayout.childCount
            // Each child is hidden first so it does not show before its own slide. Child i starts
            // after i × 70 ms; for four children that gives 0, 70, 140 and 210 ms.
            for (i in 0 until childCount) {
                val childView = mLinearLayout.getChildAt(i)
                childView.setOnClickListener(this)
                childView.visibility = View.INVISIBLE
                handler.postDelayed({
                    slideInChild(childView)
                }, i * 70L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    子项滑动
    */
    private fun slideInChild(child: View) {
        child.visibility = View.VISIBLE
        // Each child rises 600 px over 500 ms, with its values produced by BottomShareAnimator
        // built with 400f.
        ObjectAnimator.ofFloat(child, "translationY", 600f, 0f).apply {
            duration = 500
            setEvaluator(BottomShareAnimator(400f))
            start()
        }
    }
}
