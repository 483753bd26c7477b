/*
 * Loads the shop's info as soon as the view model is created and keeps it in an observable field
 * the layout can edit. Saving sends that same object back and fires a one-shot success event.
 */
package com.pelvano.wfwh.ui.user.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

/**
 * 店铺设置：读取店铺信息，保存修改
 */
class ShopManagerViewModel : BaseViewModel() {

    val shopInfo = ObservableField<ShopInfoBean>()

    private val saveSuccessEvent: SingleLiveEvent<Void?> by lazy { SingleLiveEvent() }

    init {
        loadShopInfo()
    }

    fun saveSuccess(): LiveData<Void?> = saveSuccessEvent

    private fun loadShopInfo() {
        launchGo({ shopInfo.set(UserApi.getShopInfo()) }, { defUI.errorDialog.postValue(it.errorMsg) })
    }

    /**
     * 保存店铺信息
     */
    fun saveShopInfo() {
        // Nothing is sent if the info has not loaded yet.
        val info = shopInfo.get() ?: return
        launchGo({
            UserApi.modifyShopInfo(info)
            saveSuccessEvent.postValue(null)
        }, { defUI.errorDialog.postValue(it.errorMsg) })
    }
}
