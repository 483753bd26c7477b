/*
 * Shows one QR code per row, generated from the bean's url, together with its code number.
 */
package adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.zt.commonlib.utils.QrCodeUtils

/**
 * 区域绑定的WIFI码，每行可保存
 */
class QrCodeAdapter :
    BaseQuickAdapter<WHDQrCodeBean, BaseViewHolder>(R.layout.item_wifi_area_code) {

    override fun convert(holder: BaseViewHolder, item: WHDQrCodeBean) {
        holder.setText(R.id.tv_qr_code_no, "No:${item.qrCodeNo}")
        // A 160x160 bitmap is generated on every bind, but only for a non-empty url. Otherwise the
        // image is cleared so a recycled row never keeps another item's code.
        if (!TextUtils.isEmpty(item.url)) {
            holder.getView<ImageView>(R.id.iv_qr_code).setImageBitmap(QrCodeUtils.createQrCode(item.url, 160, 160, null))
        } else {
            holder.getView<ImageView>(R.id.iv_qr_code).setImageBitmap(null)
        }
    }
}
