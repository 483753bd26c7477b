/*
 * Shows a small copy popup attached beside a view. Its one button puts the given text on the
 * clipboard, confirms with a toast and closes the popup.
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.AttachPopupView
import com.pelvano.wfwh.R
import com.zt.commonlib.utils.ToastUtil

/**
 * 贴在被点的文字旁的“复制”气泡，点一下复制 [text]
 */
class DialogCopyCustom(context: Context, private val text: String) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_copy_custom

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btn_copy).setOnClickListener {
            ClipboardUtils.copyText(text)
            ToastUtil.show("已复制:$text")
            dismiss()
        }
    }
}
