package com.pelvano.wfwh.ui.goods

import com.blankj.utilcode.util.x0_2
import com.pelvano.wfwh.bean.GoodsDeliveryBean
import com.zt.commonlib.ext.catchExceptionByIgnore
import db.b_2

private class DeliveryPickerDialog(private val activity: GoodsAddOrEditActivity) : Function1<List<GoodsDeliveryBean>, Unit> {
    override fun invoke(list: List<GoodsDeliveryBean>) {
        // Names keep list order, so the tapped index maps straight back into list.
        val deliveryNames = ArrayList<String?>()
        list.forEach {
            deliveryNames.add(it.settingName)
        }
        // Passes 75% of x0_2.g(), truncated toward zero; e.g. 1080 gives 810.
        b_2.b_3(activity.context)
            .g0((x0_2.g() * 0.75).toInt())
            .f(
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
