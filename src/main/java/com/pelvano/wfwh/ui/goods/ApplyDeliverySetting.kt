/*
 * Records the chosen delivery template: its id goes onto the current goods bean, if there is one,
 * and the whole template goes into the view model.
 */
package com.pelvano.wfwh.ui.goods

import com.pelvano.wfwh.bean.GoodsDeliveryBean

internal class ApplyDeliverySetting(
    private val activity: GoodsAddOrEditActivity,
    private val list: List<GoodsDeliveryBean>,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.goodsBean.get()?.deliverySettingId = list[position].id
        // Set even when the goods bean is null.
        activity.viewModel.deliverySetting.set(list[position])
    }
}
