package com.zt.commonlib.base

import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zt.commonlib.app.MVVMInit
import com.zt.commonlib.network.ErrorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of every view model: the events a screen observes ([defUI]) and [launchGo] for requests.
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    val defUI: UIChange by lazy { UIChange() }

    /**
     * Runs [block] on the view model's scope. A failure reaches [error] as an [ErrorInfo]; a reply
     * with the need-login code sends the user to the login screen instead. [complete] runs last.
     * With [isShowDialog] a loading dialog shows while it runs.
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ErrorInfo) -> Unit = {},
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) defUI.showDialog.postValue("")
        viewModelScope.launch {
            handleException(
                { block() },
                {
                    if (!toLoginWhenNeeded(it)) error(it)
                },
                {
                    defUI.dismissDialog.postValue(null)
                    complete()
                }
            )
        }
    }

    private fun toLoginWhenNeeded(error: ErrorInfo): Boolean {
        val config = MVVMInit.config
        val loginActivity = config.needLoginActivity
        if (loginActivity == null || error.errorCode != config.needLoginCode) return false
        val app = BaseApplication.get()
        app.startActivity(Intent(app, loginActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        return true
    }

    /** The events a screen shows: dialogs, toasts, page states and messages. */
    class UIChange {
        val showDialog by lazy { ShowDialogEvent() }
        val dismissDialog by lazy { DismissDialogEvent() }
        val dismissRefreshLoading by lazy { DismissRefreshLoadingEvent() }
        val dismissLoadMoreError by lazy { DismissLoadMoreErrorEvent() }
        val toastEvent by lazy { ToastEvent() }
        val msgEvent by lazy { MsgEvent() }
        val errorDialog by lazy { ErrorDialogEvent() }
        val successDialog by lazy { SuccessDialogEvent() }
        val errorPage by lazy { ErrorPageEvent() }
        val emptyPage by lazy { EmptyPageEvent() }
        val successPage by lazy { SuccessPageEvent() }
        val loadPage by lazy { LoadPageEvent() }
    }
}
