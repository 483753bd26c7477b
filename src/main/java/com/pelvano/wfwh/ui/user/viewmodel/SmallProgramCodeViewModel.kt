/*
 * Reads two codes into separate LiveData without a loading dialog. A bind or a type change reloads
 * only the code it touched. Binding reloads inside the same coroutine after posting the bind reply
 * as a success dialog. Switching delegates to modifyWHDCQrCodeRequest, which reloads after the
 * modify call returns. Bind and switch use the default loading dialog.
 */
package com.pelvano.wfwh.ui.user.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel

/**
 * 平台小程序聚合码：首页码（mtype 1）和支付码（mtype 2）的读取、扫码绑定和类型切换
 */
class SmallProgramCodeViewModel : BaseViewModel() {

    val homeCodeData = MutableLiveData<WHDQrCodeBean>()
    val payCodeData = MutableLiveData<WHDQrCodeBean>()

    /** 100 平台小程序，200 商家小程序 */
    val homeCodeType = ObservableField<Int>()
    val payCodeType = ObservableField<Int>()

    fun getHomeCode() {
        launchGo({ homeCodeData.postValue(UserApi.getWHDCQrCode(1)) },
            { defUI.errorDialog.postValue(it.errorMsg) }, { getHomeBindingCodeComplete() }, false)
    }

    fun getPayCode() {
        launchGo({ payCodeData.postValue(UserApi.getWHDCQrCode(2)) },
            { defUI.errorDialog.postValue(it.errorMsg) }, { getPayBindingCodeComplete() }, false)
    }

    fun reloadTypeOneCodes() = getHomeCode()

    fun reloadTypeTwoCodes() = getPayCode()

    /**
     * 把扫到的码绑定为首页码（1）或支付码（2），成功后重新读取
     */
    fun bindCode(mType: Int, value: String) {
        launchGo({
            defUI.successDialog.postValue(UserApi.bindWHDCQrCode(mType, value))
            // Any mType other than 1 reloads the pay code.
            if (mType == 1) reloadTypeOneCodes() else reloadTypeTwoCodes()
        }, { defUI.errorDialog.postValue(it.errorMsg) })
    }

    /**
     * 切换码的类型：100 平台小程序，200 商家小程序
     */
    fun switchCodeType(mType: Int, type: Int) {
        launchGo({ modifyWHDCQrCodeRequest(mType, type, this@SmallProgramCodeViewModel) },
            { defUI.errorDialog.postValue(it.errorMsg) }, { modifyWHDCQrCodeComplete() })
    }
}
