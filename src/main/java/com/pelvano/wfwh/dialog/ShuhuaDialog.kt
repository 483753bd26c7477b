/*
 * Shows a centered popup with two image buttons. After the base I() runs, the confirm image
 * invokes consentCall when one is given and then calls r(), while the close image only calls r().
 */
package com.pelvano.wfwh.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.pelvano.wfwh.R

@SuppressLint("ViewConstructor")
class ShuhuaDialog constructor(
    context: Context,
    val consentCall: (() -> Unit)?
) : CenterPopupView(context) {
    private val ivSure by lazy { findViewById<ImageView>(R.id.iv_sure) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_shu_hua
    }

    override fun I() {
        super.I()
        ivSure.setOnClickListener {
            consentCall?.invoke()
            r()
        }
        ivClose.setOnClickListener {
            r()
        }
    }
}
