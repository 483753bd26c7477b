/*
 * Loads and saves the data of the goods add/edit form: categories, shipping templates, and the
 * goods itself with its specs and products, plus deleting it. Each request runs through launchGo
 * and shows failures in the error dialog. Categories and templates go to the caller's callback.
 * loadGoods reuses the cached deliveryList, so the goods' template can be shown from it.
 */
package com.pelvano.wfwh.ui.goods.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.bean.GoodsDeliveryBean
import com.pelvano.wfwh.bean.GoodsProduct
import com.pelvano.wfwh.bean.GoodsSpecs
import com.pelvano.wfwh.network.api.ExpenseApi
import com.pelvano.wfwh.network.api.GoodsApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

/**
 * 添加/编辑商品
 */
class GoodsAddOrEditViewModel : BaseViewModel() {

    //商品
    val goodsBean = ObservableField<GoodsBean>()

    //单规格时表单里的产品
    val productBean = ObservableField<GoodsProduct>()

    //选中的运费模板
    val deliverySetting = ObservableField<GoodsDeliveryBean>()

    //运费模板列表，编辑时先加载，用来回显商品的模板
    var deliveryList: List<GoodsDeliveryBean> = emptyList()

    //属性
    val specsLiveData = MutableLiveData<List<GoodsSpecs>>()

    //产品（规格）
    val productsLiveData = MutableLiveData<List<GoodsProduct>>()

    /**
     * Both one-shot events are built lazily on first access.
     */
    val deleteSuccess: SingleLiveEvent<Void?> by lazy(DeleteSuccessFactory)

    val saveSuccess: SingleLiveEvent<Void?> by lazy(UpdataSuccessFactory)

    /**
     * 加载商品分类，成功后交给[callback]
     */
    fun loadCategories(callback: (List<GoodCategory>) -> Unit) {
        launchGo({
            // Page 1 with a size of 9999 fetches the categories in one request.
            callback(GoodsApi.getEdcShopGoodsCategorys(1, 9999))
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }

    /**
     * 加载运费模板，成功后交给[callback]
     */
    fun loadDelivery(callback: (List<GoodsDeliveryBean>) -> Unit) {
        launchGo({
            // Kept so loadGoods can skip fetching the templates again.
            deliveryList = ExpenseApi.getDeliverySettingListFree()
            callback(deliveryList)
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }

    /**
     * 编辑时加载商品全部信息；运费模板先于商品加载
     */
    fun loadGoods(goodsId: Long) {
        launchGo({
            // An empty cache is fetched again, including when the server had no templates.
            if (deliveryList.isEmpty()) {
                deliveryList = ExpenseApi.getDeliverySettingListFree()
            }
            getGoodsAllInfo(goodsId, this@GoodsAddOrEditViewModel)
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
            // A failure also switches the screen to its error page.
            defUI.errorPage.call()
        }, {}, false)
    }

    /**
     * 保存商品
     */
    fun saveGoods(products: List<GoodsProduct>, specs: List<GoodsSpecs>) {
        launchGo({
            // With no goods set, an empty GoodsBean is sent along with the products and specs.
            GoodsApi.updateGoodsSuspend(goodsBean.get() ?: GoodsBean(), products, specs)
            // Fires only after the request returned without an error.
            saveSuccess.call()
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }

    /**
     * 删除商品
     */
    fun deleteGoods(goodsId: Long) {
        launchGo({
            updateGoodsDel(goodsId)
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }
}
