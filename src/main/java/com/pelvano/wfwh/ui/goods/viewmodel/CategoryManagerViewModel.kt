/*
 * Loads the goods categories for a category management screen and saves a new order for them.
 * Loading asks for page 1 with a page size of 9999 and then sets the shared page state to success,
 * empty or error. Saving turns the current list order into an id string and a JSON array of sort
 * indexes, then fires sortSuccess.
 */
package com.pelvano.wfwh.ui.goods.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.bean.SortIndexJson
import com.pelvano.wfwh.network.api.GoodsApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

/**
 * @de：分类管理
 */
class CategoryManagerViewModel : BaseViewModel() {



    val categoryList = MutableLiveData<List<GoodCategory>>()
    val sortSuccess by lazy {
        SingleLiveEvent<Void?>()
    }

    val isEdit = ObservableField(false)

    /**
     * 获取分类列表
     */
    fun getEdcShopGoodsCategorys() {
        launchGo(
            {
                categoryList.postValue( GoodsApi.getEdcShopGoodsCategorys(1, 9999))
                defUI.successPage.call()
            },
            {
                // An error code of -1 is shown as an empty page rather than as an error.
                if(it.errorCode == -1){
                    defUI.emptyPage.call()
                }else{
                    defUI.errorDialog.postValue(it.errorMsg)
                    defUI.errorPage.call()
                }

            },
            {
                defUI.dismissRefreshLoading.call()
            },
            false
        )
    }

    /**
     * 批量排序
     */
    fun batchUpdateGoodsCategorys(goodsCategory: List<GoodCategory>) {

        if (goodsCategory.isEmpty()) {
            defUI.toastEvent.postValue("当前无分类，请先添加")
            return
        }

        launchGo(
            {
                var ids = ""
                for (category in goodsCategory) {
                    ids += "${category.goodsCategoryId},"
                }
                // This drops the trailing comma, so "5,8," becomes "5,8". It cannot fail here
                // because the empty list was rejected earlier.
                ids = ids.substring(0, ids.length - 1)
                var i = 0
                val sortZJList = ArrayList<SortIndexJson>()
                for (data in goodsCategory) {
                    // Indexes count down from the list size: for three categories, the first gets
                    // 3 and the last gets 1.
                    sortZJList.add(
                        SortIndexJson(data.goodsCategoryId, goodsCategory.size - i, 2)
                    )
                    i++
                }
                val sortJson = JSON.toJSONString(sortZJList)

                GoodsApi.batchUpdateGoodsCategorys(
                    ids, "I",
                    sortJson
                )
                sortSuccess.call()
            },
            {
                // A failed save only shows a dialog and leaves the page state unchanged.
                defUI.errorDialog.postValue(it.errorMsg)
            },
            {},
            true
        )

    }

}
