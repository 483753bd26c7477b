package com.pelvano.wfwh.ui.marketmanager.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.ActivityDetailBean
import com.pelvano.wfwh.network.api.MarketApi
import com.zt.commonlib.base.BaseViewModel

class GroupDetailsViewModel:BaseViewModel(){

   val customList = MutableLiveData<List<ActivityDetailBean>>()

    /**
     * Loads one page of activity records for the given status and activityId, and publishes the
     * result to customList.
     */
    fun getSingleActivity(pageNo: Int, status: Int, activityId: Long){
        launchGo( {
            val single = MarketApi.getUserActivityList(pageNo,status,activityId)
            customList.postValue(single)
        }, {
            // An error code of -1 means there is no data: show an empty list instead of an error
            if(it.errorCode == -1){
                // Posting an empty list still notifies observers, so the no-data case reaches the
                // screen as a result rather than as an error.
                customList.postValue(ArrayList())
            }else{
                defUI.errorDialog.postValue(it.errorMsg)
            }
        }, {
            defUI.dismissRefreshLoading.call()
        }, false)
    }
}
