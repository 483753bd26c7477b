// Stands in for DslTabLayout (com.angcyo.tablayout), which the package registries here do not
// serve. Written for this project: only the members the app calls.
package com.angcyo.tablayout

import android.view.View

/** Callbacks of a [DslTabLayout], set inside [DslTabLayout.configTabLayoutConfig]. */
open class DslTabLayoutConfig(val tabLayout: DslTabLayout) {

    /** Called for every tab whenever the selection changes (and once for each tab added). */
    var onStyleItemView: (itemView: View, index: Int, select: Boolean) -> Unit = { _, _, _ -> }

    /** Selection changed (or the selected tab was chosen again: reselect = true). */
    var onSelectViewChange: (fromView: View?, selectViewList: List<View>, reselect: Boolean,
                             fromUser: Boolean) -> Unit = { _, _, _, _ -> }

    /** Same as [onSelectViewChange], by index; fromIndex is -1 when nothing was selected. */
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean,
                              fromUser: Boolean) -> Unit = { _, _, _, _ -> }
}
