/*
 * Fetches one page of notices through UserApi inside launchGo and posts the result to customList;
 * error code -1 becomes an empty list, while other errors show an error dialog.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.NoticeBean
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.network.ErrorInfo

class NoticeViewModel : BaseViewModel() {

    /**
     * Each post replaces the previous value with one page rather than appending to it.
     */
    val customList = MutableLiveData<List<NoticeBean>>()

    fun getNotices(pageNo: Int) {
        launchGo(
            {
                // postValue is safe to call from any thread.
                customList.postValue(UserApi.getNotices(pageNo))
            },
            { it: ErrorInfo ->
                // Error code -1 means there is nothing to show, so post an empty list
                if (it.errorCode == -1) {
                    customList.postValue(arrayListOf())
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            },
            {
                defUI.dismissDialog.call()
            },
            false
        )
    }
}
