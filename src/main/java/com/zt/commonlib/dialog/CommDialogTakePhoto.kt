/*
 * Bottom sheet with three buttons: each one closes the sheet, then the camera and gallery buttons
 * run the callback the caller supplied, and cancel only closes.
 */
package com.zt.commonlib.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.zt.commonlib.R

/** Bottom sheet: take a photo, or choose pictures from the gallery. */
class CommDialogTakePhoto(
    context: Context,
    private val onCamera: () -> Unit,
    private val onGallery: () -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_take_photo

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_take_photo).setOnClickListener {
            // Dismissing before the callback means the sheet is already closing when the callback
            // runs.
            dismiss()
            onCamera()
        }
        findViewById<TextView>(R.id.tv_choose_gallery).setOnClickListener {
            dismiss()
            onGallery()
        }
        findViewById<TextView>(R.id.tv_take_cancel).setOnClickListener { dismiss() }
    }
}
