/*
 * Submits feedback with the default loading dialog and hands the server's reply string to the
 * screen once, through a single-shot event. A failure opens an error dialog.
 */
package com.pelvano.wfwh.ui.user.viewmodel

import androidx.lifecycle.LiveData
import com.pelvano.wfwh.network.api.CommonApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

/**
 * 意见反馈：提交反馈
 */
class FeedBackListViewModel : BaseViewModel() {

    private val submitEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent() }

    /**
     * Exposed read-only, so only this class posts to the event.
     */
    fun submitResult(): LiveData<String> = submitEvent

    /**
     * 提交反馈，[images] 为逗号分隔的图片地址
     */
    fun submitFeedback(type: String, content: String, images: String) {
        launchGo({ submitEvent.postValue(CommonApi.addFeedBack(type, content, images)) },
            { defUI.errorDialog.postValue(it.errorMsg) })
    }
}
