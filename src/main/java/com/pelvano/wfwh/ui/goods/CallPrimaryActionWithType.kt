/*
 * When called, starts the activity's gallery image selection, passing 1.
 */
package com.pelvano.wfwh.ui.goods

private class CallPrimaryActionWithType(private val activity: GoodsAddOrEditActivity) : Function0<Unit> {
    override fun invoke() {
        activity.selectImageGallery(1)
    }
}
