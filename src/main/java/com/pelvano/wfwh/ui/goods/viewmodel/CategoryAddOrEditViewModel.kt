/*
 * Lets a screen save or delete one goods category through GoodsApi and report success through
 * one-shot events. Both methods read the category field, run the call inside launchGo, and show
 * the failure's error message in the error dialog.
 */
package com.pelvano.wfwh.ui.goods.viewmodel

import androidx.databinding.ObservableField
import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.network.api.GoodsApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

class CategoryAddOrEditViewModel : BaseViewModel() {
    val category: ObservableField<GoodCategory> = ObservableField()
    val deleteCategoryEvent: SingleLiveEvent<Void?> by lazy { SingleLiveEvent<Void?>() }
    val addCategoryEvent: SingleLiveEvent<Void?> by lazy { SingleLiveEvent<Void?>() }
    fun updateEdcGoodsCategory() {
        launchGo(
        {
            GoodsApi.updateEdcGoodsCategory(category.get() ?: GoodCategory())
            // Fires only after the update call returns without throwing.
            addCategoryEvent.call()
        },
        {defUI.errorDialog.postValue(it.errorMsg)},{}, true)
    }
    fun updateEdcGoodsCategoryDel() {
        launchGo({
            // Sends id 0 when no category or id is set.
            GoodsApi.updateEdcGoodsCategoryDel(category.get()?.goodsCategoryId?:0)
            deleteCategoryEvent.call()
        },{
             defUI.errorDialog.postValue(it.errorMsg)
        }, { }, true)
    }


}
