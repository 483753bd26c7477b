/*
 * Loads a paged list of QR code beans and binds scanned QR codes, running each network call
 * through launchGo. Loaded lists go into wifiCodeList, and page and dialog state events are sent
 * through defUI.
 */
package com.pelvano.wfwh.ui.wifimanager.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel

class WifiCodeManagerViewModel : BaseViewModel() {
    /**
     * Observers get an empty list, never null, when the result is empty or the error code is -1.
     */
    private val wifiCodeList = MutableLiveData<List<WHDQrCodeBean>>()

    fun getWifiCodeList() = wifiCodeList

    fun bindWHDCQrCode(fullQrCodeValue:String,moreQrParams:String){
        launchGo({
            UserApi.bindWHDCQrCode(9,fullQrCodeValue,moreQrParams)
            defUI.successDialog.postValue("绑定成功")
        },{
            defUI.errorDialog.postValue(it.errorMsg)
        },{
        }, isShowDialog = true)
    }

    fun getWifiCodeList(page: Int) {
        launchGo({
            val list=UserApi.getWhdcQrCodeList(9,null,page)
            // A null or empty page both count as empty, so the empty page is shown.
            if(list==null|| list.isEmpty()){
                defUI.emptyPage.call()
                wifiCodeList.postValue(arrayListOf())
            }else{
                defUI.successPage.call()
                wifiCodeList.postValue(list)
            }
        },{
            // error code -1 is shown as an empty list
            if(it.errorCode==-1){
                wifiCodeList.postValue(arrayListOf())
                defUI.emptyPage.call()
            }else{
                // Any error code other than -1 shows both the error dialog and the error page.
                defUI.errorDialog.postValue(it.errorMsg)
                defUI.errorPage.call()
            }
        },{
            defUI.dismissDialog.call()
        }, isShowDialog = false)

    }
}
