/*
 * When called, starts the activity's camera image selection.
 */
package com.pelvano.wfwh.ui.goods

private class CallPrimaryAction(private val activity: GoodsAddOrEditActivity) : Function0<Unit> {
    override fun invoke() {
        activity.selectImageCamera()
    }
}
