/*
 * Supplies the goods picker of the marketing screens. loadCategories posts the shop's categories.
 * loadGoods posts one page of goods filtered by searchText and selectedCategoryId, with prices
 * prepared before posting. The three page events let the screen tell a fresh first load apart from
 * later pages.
 */
package com.pelvano.wfwh.ui.marketmanager.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.order.bind.prepareGoodsPrices
import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.network.api.GoodsApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

/**
 * 营销活动选择商品：分类、按分类和名称分页取商品
 */
class MarketChoseGoodsViewModel : BaseViewModel() {

    /** 搜索关键字（与搜索框双向绑定） */
    val searchText = ObservableField<String>("")

    /** 选中的分类，0 为全部 */
    val selectedCategoryId = ObservableField<Long>(0L)

    /** "全部" 加服务器返回的分类，下标与分类标签一致 */
    val categoryList: MutableList<GoodCategory> = ArrayList()

    val categories = MutableLiveData<List<GoodCategory>>()

    val goodsList = MutableLiveData<List<GoodsBean>>()

    /** 第一页开始加载 / 加载成功 / 加载失败 */
    val loadingStarted by lazy { SingleLiveEvent<String?>() }
    val loadSucceeded by lazy { SingleLiveEvent<String?>() }
    val loadFailed by lazy { SingleLiveEvent<String?>() }

    fun loadCategories() {
        launchGo({
            categories.postValue(GoodsApi.getEdcShopGoodsCategorys(1, 9999))
            defUI.successPage.call()
        }, {
            // -1: the shop has no categories yet; only "全部" is offered.
            if (it.errorCode == -1) {
                categories.postValue(ArrayList())
                defUI.successPage.call()
            } else {
                defUI.errorPage.call()
                defUI.toastEvent.postValue(it.errorMsg)
            }
        }, isShowDialog = false)
    }

    fun loadGoods(pageNo: Int) {
        // Only page 1 raises loadingStarted; later pages go straight to the request.
        if (pageNo == 1) loadingStarted.call()
        launchGo({
            val list = GoodsApi.getGoodsListPlus(pageNo, 20, searchText.get(), -1, selectedCategoryId.get())
            prepareGoodsPrices(list)
            goodsList.postValue(list)
            loadSucceeded.call()
        }, {
            // As with categories, error code -1 is read as no goods: an empty page posted as a
            // success, not a failure.
            if (it.errorCode == -1) {
                goodsList.postValue(ArrayList())
                loadSucceeded.call()
            } else {
                loadFailed.postValue(it.errorMsg)
            }
        }, {
            // The third block dismisses the refresh indicator after the request, and the last
            // argument keeps the loading dialog off.
            defUI.dismissRefreshLoading.call()
        }, false)
    }
}
