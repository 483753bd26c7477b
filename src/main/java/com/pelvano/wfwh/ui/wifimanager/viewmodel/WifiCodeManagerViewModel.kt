package com.pelvano.wfwh.ui.wifimanager.viewmodel

import androidx.lifecycle.k0_2
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel

class WifiCodeManagerViewModel : BaseViewModel() {
    private val wifiCodeList = k0_2<List<WHDQrCodeBean>>()

    /**
     * This overload takes no page and returns the list holder itself, so callers can observe it.
     */
    fun getWifiCodeList() = wifiCodeList

    fun bindWHDCQrCode(fullQrCodeValue:String,moreQrParams:String){
        launchRequest({
            UserApi.bindWHDCQrCode(9,fullQrCodeValue,moreQrParams)
            // Reached only if the bind call returns without throwing.
            uiChange.showToastEvent.n("绑定成功")
        },{
            uiChange.errorMessageEvent.n(it.msg)
        },{
        }, showLoading = true)
    }

    fun getWifiCodeList(page: Int) {
        launchRequest({
            val list=UserApi.getWhdcQrCodeList(9,null,page)
            if(list==null|| list.isEmpty()){
                uiChange.showEmptyEvent.call()
                // An empty list is still posted when the result is null or empty, so observers
                // replace rows left from an earlier load.
                wifiCodeList.n(arrayListOf())
            }else{
                uiChange.showContentEvent.call()
                wifiCodeList.n(list)
            }
        },{
            // error code -1 is shown as an empty list
            if(it.code==-1){
                wifiCodeList.n(arrayListOf())
                uiChange.showEmptyEvent.call()
            }else{
                uiChange.errorMessageEvent.n(it.msg)
                uiChange.showErrorEvent.call()
            }
        },{
            uiChange.finishLoadEvent.call()
        }, showLoading = false)
    }
}
