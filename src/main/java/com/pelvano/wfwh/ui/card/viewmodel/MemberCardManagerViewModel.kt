/*
 * Loads one page of the shop's member cards through VipApi and publishes it as LiveData. Failures
 * either post an empty list or show an error dialog, and the third block dismisses the refresh
 * spinner.
 */
package com.pelvano.wfwh.ui.card.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.MemberCardBean
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel

/** The shop's member cards, page by page. */
class MemberCardManagerViewModel : BaseViewModel() {

    private val memberCardList = MutableLiveData<List<MemberCardBean>>()

    fun getMemberCardListLiveData(): LiveData<List<MemberCardBean>> = memberCardList

    /** [isChose]: only the cards a member can be given (enabled, not expired). */
    fun loadMemberCardList(pageNo: Int, isChose: Boolean) {
        launchGo({
            memberCardList.postValue(VipApi.getShopMemberCardList(pageNo, isChose))
        }, {
            // Error code -1 posts an empty list, so the screen shows no cards instead of an error.
            if (it.errorCode == -1) {
                memberCardList.postValue(ArrayList())
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
                // A failed later page still gets an empty list posted, while a failed first page
                // posts nothing.
                if (pageNo > 1) memberCardList.postValue(ArrayList())
            }
        }, {
            defUI.dismissRefreshLoading.call()
        }, isShowDialog = false)
    }
}
