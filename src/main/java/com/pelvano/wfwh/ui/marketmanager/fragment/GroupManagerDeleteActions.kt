/*
 * Asks the user to confirm deleting one activity row, then deletes it on the server and removes
 * the row from the list. The popup is awaited inside a suspend call, and loading is shown only
 * after confirmation. Both the success and error callbacks dismiss that loading.
 */
package com.pelvano.wfwh.ui.marketmanager.fragment

import activity.adapter.GroupManagerAdapter
import com.rxjava.rxlife.life
import com.pelvano.wfwh.network.api.MarketApi
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import com.zt.commonlib.ext.showConfirmPopup
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.network.OnError
import com.zt.commonlib.utils.ToastUtil

/**
 * 弹确认框 → 确认后调 deleteActivity，成功后提示并移除该项，失败时显示错误
 */
internal suspend fun confirmAndDeleteActivity(
    fragment: GroupManagerFragment,
    adapter: GroupManagerAdapter,
    position: Int
) {
    // Without a host activity no popup can be shown, so nothing happens.
    val bindActivity = GroupManagerFragment.getBaseActivity(fragment) ?: return
    val confirmed = showConfirmPopup(
        bindActivity,
        "提示",
        "是否删除" + adapter.getItem(position).activityName,
        "取消",
        "删除"
    )
    if (confirmed) {
        fragment.showLoading()
        // The request is bound to the fragment's lifecycle through life(fragment).
        val disposable = MarketApi.deleteActivity(adapter.getItem(position).activityId)
            .life(fragment)
            .subscribe({
                fragment.dismissLoading()
                ToastUtil.show("删除成功")
                // The row is removed only after the server reports success.
                adapter.removeAt(position)
            }, OnError { info: ErrorInfo -> onDeleteError(fragment, info) })
        Success(disposable)
    } else {
        OtherWise
    }
}


/**
 * Closes the loading indicator before showing the error.
 */
private fun onDeleteError(fragment: GroupManagerFragment, info: ErrorInfo) {
    fragment.dismissLoading()
    info.show()
}
