/*
 * Adapts the activity's selectImageGallery(1) call into a no-argument function, usable wherever a
 * () -> Unit callback is expected.
 */
package com.pelvano.wfwh.ui.goods

class GalleryLauncherAction(private val activity: CategoryAddOrEditActivity) : () -> Unit {
    override fun invoke() {
        activity.selectImageGallery(1)
    }
}
