/*
 * Posts the goods-list refresh string on the default EventBus, then finishes the activity.
 */
package com.pelvano.wfwh.ui.goods

import org.greenrobot.eventbus.EventBus

internal class PostRefreshAndFinishAlt(private val activity: GoodsAddOrEditActivity) : Function0<Unit> {
    override fun invoke() {
        EventBus.getDefault().post("extra_good_list_refresh")
        activity.finish()
    }
}
