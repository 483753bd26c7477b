/*
 * Lists delivery template names in a centered dialog. A tap applies the chosen template through
 * ApplyDeliverySetting, and catchExceptionByIgnore wraps the call.
 */
package com.pelvano.wfwh.ui.goods

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.pelvano.wfwh.bean.GoodsDeliveryBean
import com.zt.commonlib.ext.catchExceptionByIgnore

internal class DeliveryPickerDialog(private val activity: GoodsAddOrEditActivity) : Function1<List<GoodsDeliveryBean>, Unit> {
    override fun invoke(list: List<GoodsDeliveryBean>) {
        // Names keep the order of list, so a tapped index points back into list.
        val deliveryNames = ArrayList<String?>()
        list.forEach {
            deliveryNames.add(it.settingName)
        }
        // Passes 75% of the screen height, truncated toward zero; e.g. 1080 gives 810.
        XPopup.Builder(activity.mContext)
            .maxHeight((ScreenUtils.getScreenHeight() * 0.75).toInt())
            .asCenterList(
                "选择运费模板",
                deliveryNames.toTypedArray()
            ) { index, _ ->
                catchExceptionByIgnore(
                    ApplyDeliverySetting(
                        activity,
                        list,
                        index
                    )
                )
            }
            .show()
    }
}
