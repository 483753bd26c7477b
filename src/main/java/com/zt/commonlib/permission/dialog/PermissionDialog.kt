/*
 * Shows a centred XPopup dialog that displays a permission explanation, and runs the caller's dis
 * callback after the popup is dismissed.
 */
package com.zt.commonlib.permission.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.zt.commonlib.R

class PermissionDialog(
    context: Context,
    private val mPermissionDescription: String,
    val dis: () -> Unit
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_permission_description_message).text = mPermissionDescription
        // A tap anywhere on the root layout closes the dialog, and that dismissal reaches the dis
        // callback through onDismiss.
        findViewById<FrameLayout>(R.id.layout_root).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.permission_description_popup
    }

    /**
     * dis runs after the base dismissal handling, so the callback's work happens once the popup is
     * closing.
     */
    override fun onDismiss() {
        super.onDismiss()
        dis()
    }
}
