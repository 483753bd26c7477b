/*
 * Shows a 240x240 QR code for each row, generated from the bean's url, with its number, in a
 * load-more list.
 */
package adapters

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.zt.commonlib.utils.QrCodeUtils

/**
 * WIFI码列表：二维码、编号和保存按钮
 */
class WifiCodeAdapter :
    BaseQuickAdapter<WHDQrCodeBean, BaseViewHolder>(R.layout.item_wifi_code), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WHDQrCodeBean) {
        holder.setText(R.id.tv_qr_code_no, "No:${item.qrCodeNo}")
        // A new bitmap is generated on every bind. An empty or null url clears the image instead,
        // so a recycled row never shows another item's code.
        if (!TextUtils.isEmpty(item.url)) {
            holder.getView<ImageView>(R.id.iv_qr_code).setImageBitmap(QrCodeUtils.createQrCode(item.url, 240, 240, null))
        } else {
            holder.getView<ImageView>(R.id.iv_qr_code).setImageDrawable(null)
        }
    }
}
