/*
 * Fetches one page of activities of a given type through MarketApi and publishes it on customList.
 * An error code of -1 publishes an empty list, other errors go to the error dialog, and a final
 * block dismisses the refresh loader.
 */
package com.pelvano.wfwh.ui.marketmanager.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.ActivityInfoBean
import com.pelvano.wfwh.network.api.MarketApi
import com.zt.commonlib.base.BaseViewModel

class GroupManagerViewModel : BaseViewModel(){

    /**
     * Each request replaces the value with only that page, so paging callers must append results
     * themselves.
     */
    val customList = MutableLiveData<List<ActivityInfoBean>>()

    fun getActivityList(pageNo:Int, activityType:Int){
        launchGo(
            {
                // postValue can be called from a background thread and delivers the list on the
                // main thread.
                customList.postValue(
                    MarketApi.getActivityList(pageNo, activityType)
                )
            },
            {
                // An error code of -1 means there is no data: show an empty list instead of an error
                when (it.errorCode) {
                    -1 -> customList.postValue(ArrayList())
                    else -> defUI.errorDialog.postValue((it.errorMsg))
                }
            },
            {
                defUI.dismissRefreshLoading.call()
            },
            false
        )
    }
}
