/*
 * Loads shop members through VipApi and publishes the results on LiveData instead of returning
 * them. List queries feed customList and a single lookup feeds updataMember. Failures go to the
 * shared defUI error dialog, and each request ends by dismissing the dialog. The phone field holds
 * the bound input that memberNewCard checks before it queries.
 */
package com.pelvano.wfwh.ui.member.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.network.ErrorInfo

class MemberManagerViewModel  : BaseViewModel() {

    /**
     * Starts empty, so memberNewCard stops at its first check until the user enters a number.
     */
    var phone = ObservableField("")

    val customList = MutableLiveData<List<MemberInfoBean>>()
    val updataMember = MutableLiveData<MemberInfoBean>()

    fun findShopMember(shopMemberId: Long) {
        launchGo(
            {
                // Only the id narrows this lookup, and both nulls are passed to VipApi unchanged.
                val memberInfo = VipApi.findShopMember(shopMemberId, null, null)
                updataMember.postValue(memberInfo)
            }, {
                defUI.errorDialog.postValue(it.errorMsg)
            }, {
                defUI.dismissDialog.call()
            },
            isShowDialog = false)
    }

    fun getShopMemberList(pageNo: Int, phoneNum: String) {
        launchGo(
            {
                val list = VipApi.getShopMemberList(pageNo, phoneNum)
                customList.postValue(list)
            }, {
                // Error code -1 posts an empty list instead of a dialog, so observers clear their
                // rows rather than keep stale ones.
                if (it.errorCode == -1) {
                    customList.postValue(ArrayList())
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            }, {
                defUI.dismissDialog.call()
            },
            isShowDialog = false)
    }

    fun memberNewCard() {
        val memberPhone = phone.get()
        if (memberPhone.isNullOrEmpty()) {
            defUI.errorDialog.postValue("请输入手机号")
            return
        }

        // Phone number format check
        if (!RegexUtils.isMobileExact(phone.get())) {
            defUI.errorDialog.postValue("请输入正确的手机号")
            return
        }
        // Unlike getShopMemberList, this shows the dialog and always asks for page 1 filtered by
        // the validated phone.
        launchGo(
            {
                // The fallback only satisfies the non-null parameter, because the checks above
                // already rejected a null or empty phone.
                val list = VipApi.getShopMemberList(1, phone.get() ?: "")
                customList.postValue(list)
            }, {
                if (it.errorCode == -1) {
                    customList.postValue(ArrayList())
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                }
            }, {
                defUI.dismissDialog.call()
            },
            isShowDialog = true)

    }
}
