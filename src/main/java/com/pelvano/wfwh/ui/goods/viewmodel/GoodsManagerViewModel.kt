/*
 * Holds the state for a goods management screen and fetches it through GoodsApi inside launchGo
 * blocks. The selected category id and the state filter live in observable fields that the list,
 * count and sort calls read when they run, so callers set them before calling. Loading categories
 * leads on to findGoodsNum, which fills the three count labels, while findGoodsNumById adds the
 * current category's count to its name. Goods pages are posted to goodsList, replacing it on page
 * 1 and appending on later pages. Page state is reported through the goods* events and defUI, and
 * batchUpdateGoods sends the shown order back as sort numbers and then signals sortSuccess.
 */
package com.pelvano.wfwh.ui.goods.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.order.bind.prepareGoodsPrices
import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.bean.GoodsSortBean
import com.pelvano.wfwh.network.api.GoodsApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent
import com.zt.commonlib.network.ErrorInfo
import rxhttp.RxHttpPlugins
import java.io.IOException
import java.net.SocketException

class GoodsManagerViewModel() : BaseViewModel() {

    /**
     * Sent as the "state" filter by getGoodsListPlus; it starts at -1.
     */
    val goodState = ObservableField<Int>(-1)

    /**
     * Used as the category filter by findGoodsNumById, both list loaders and batchUpdateGoods; it
     * starts at 0.
     */
    val goodsCategoryId = ObservableField<Long>(0)

    val stateAll = ObservableField<String>("全部 (0)") // 全部商品数量

    val stateDown = ObservableField<String>("已下架 (0)") // 已下架商品数量

    val stateInventory = ObservableField<String>("库存不足 (0)") // 库存不足商品数

    val categoryStr = ObservableField<String>("") // 商品分类名称

    val categoryAndNumStr = ObservableField<String>("") // 商品分类 &数量

    val categoryList = MutableLiveData<List<GoodCategory>>()

    val goodsList = MutableLiveData<List<GoodsBean>>()

    // 失败界面
    val goodsErrorPage by lazy { SingleLiveEvent<String?>() }

    // 加载界面
    val goodsLoadPage by lazy { SingleLiveEvent<String?>() }

    // 获取数据成功界面
    val goodsSuccessPage by lazy { SingleLiveEvent<String?>() }

    val sortSuccess by lazy { SingleLiveEvent<Void?>() }

    fun findGoodsNum() {
        launchGo({
            // The three counts use state codes -1, 0 and -100, and each code feeds the label it is
            // paired with below.
            var stateAll = GoodsApi.findGoodsNum(null,-1)
            var stateDown = GoodsApi.findGoodsNum(null,0)
            var stateInventory = GoodsApi.findGoodsNum(null,-100)
            this@GoodsManagerViewModel.stateAll.set("全部 ($stateAll)")
            this@GoodsManagerViewModel.stateDown.set("已下架 ($stateDown)")
            this@GoodsManagerViewModel.stateInventory.set("库存不足 ($stateInventory)")
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, {

        }, false)
    }

    fun findGoodsNumById() {
        // Cancels any RxHttp request carrying this tag before the new count request starts.
        RxHttpPlugins.cancelAll("findGoodsNumById")
        launchGo({
            val categoryId = goodsCategoryId.get()
            var stateAll = GoodsApi.findGoodsNum(categoryId,-1)
            // For example, a categoryStr of "Tea" and a count of 12 gives "Tea(12)".
            categoryAndNumStr.set("${categoryStr.get()}($stateAll)")
        }, {
            if (it.throwable is IOException || it.throwable is SocketException) {
                // 网络异常不弹出错误提示
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
            }
        }, {

        }, false)
    }

    fun getEdcShopGoodsCategorys(){
        launchGo({
            var categoryList = GoodsApi.getEdcShopGoodsCategorys(1, 9999)
            this@GoodsManagerViewModel.categoryList.postValue(categoryList)
            defUI.successPage.call()
        }, {
            // An errorCode of -1 shows the empty page instead of the error dialog and error page.
            if (it.errorCode == -1) { //表示成功 但是没有数据
                defUI.emptyPage.call()
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
                defUI.errorPage.call()
            }
        }, {
                // The category load is followed by a refresh of the three count labels, whether or
                // not the load succeeded.
                findGoodsNum()
        }, false)
    }

    fun getGoodsListPlus(pageNo:Int) {
        if (pageNo == 1){
            goodsLoadPage.call()
        }
        // Cancels any request tagged "goodsList" so a newer page request is not overtaken by an
        // older one.
        RxHttpPlugins.cancelAll("goodsList")
        launchGo({
            val filterParamHashMap = HashMap<String, Any?>()
            filterParamHashMap["categoryId"] = goodsCategoryId.get()
            filterParamHashMap["state"] = goodState.get()
            var goodsList = GoodsApi.getGoodsListPlus(filterParamHashMap,  pageNo, 20)
            // The fetched page is passed through prepareGoodsPrices before observers receive it.
            prepareGoodsPrices(goodsList)
            if (pageNo == 1) {
                this@GoodsManagerViewModel.goodsList.postValue(goodsList)
            } else {
                // Pages hold 20 rows, so after page 2 a full list has 40 entries.
                this@GoodsManagerViewModel.goodsList.postValue((this@GoodsManagerViewModel.goodsList.value ?: emptyList()) + goodsList)
            }
            goodsSuccessPage.call()
        }, {
            if (it.errorCode == -1) { //表示成功 但是没有数据
                goodsList.postValue(ArrayList())
                goodsSuccessPage.call()
            } else {
                // SocketException is an IOException, so no network failure shows a dialog here;
                // only a first-page load shows the error page.
                if (it.throwable is IOException || it.throwable is SocketException) {
                    // 网络异常不弹出错误提示
                    if (pageNo == 1) {
                        goodsErrorPage.call()
                    }
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                    goodsErrorPage.call()
                }
            }
        }, {
            defUI.dismissRefreshLoading.call()
        }, false)
    }

    fun batchUpdateGoods(goodsCategory: List<GoodsBean>) {
        // An empty list shows a toast and sends no request.
        if (goodsCategory.isEmpty()) {
            defUI.toastEvent.postValue("当前无商品")
            return
        }
        launchGo({
            var sort = goodsCategory.mapIndexed { index, node ->
                if (node.goodsCategoryId == 0L) {
                    // Items with category 0 take the selected category; this changes the caller's
                    // bean in place.
                    node.goodsCategoryId = goodsCategoryId.get() ?: 0L
                }
                // Sort numbers start at 1, so the third item in the list is sent as 3. The
                // category is sent as a string, or as "" when none is set.
                GoodsSortBean(index + 1, node.goodsId, (goodsCategoryId.get()?.toString() ?: ""))
            }
            val hashMap = HashMap<String, Any>()
            // One request carries the whole goodsSortList, with batchSortType set to 0.
            hashMap["batchSortType"] = 0
            hashMap["goodsSortList"] = sort
            GoodsApi.updGoods(hashMap, null, null)
            sortSuccess.call()
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, {
            defUI.dismissDialog.call()
        }, true)
    }

    fun getGoodsListSort(pageNo:Int) {
        if (pageNo == 1) {
            goodsLoadPage.call()
        }
        launchGo({
            var hashMap = HashMap<String, Any?>()
            hashMap["categoryId"] = goodsCategoryId.get()
            // A page size of 10000 makes one request return the whole category, so later pages are
            // rarely needed.
            var goodsList = GoodsApi.getGoodsListSort(hashMap,  pageNo, 10000)
            if (pageNo == 1) {
                this@GoodsManagerViewModel.goodsList.postValue(goodsList)
            } else {
                this@GoodsManagerViewModel.goodsList.postValue((this@GoodsManagerViewModel.goodsList.value ?: emptyList()) + goodsList)
            }
            goodsSuccessPage.call()
        }, {
            if (it.errorCode == -1) { //表示成功 但是没有数据
                goodsList.postValue(ArrayList())
                goodsSuccessPage.call()
            } else {
                // Unlike getGoodsListPlus, a network failure here shows no error page, even on
                // page 1.
                if (it.throwable is IOException || it.throwable is SocketException) {
                    // 网络异常不弹出错误提示
                } else {
                    defUI.errorDialog.postValue(it.errorMsg)
                    goodsErrorPage.call()
                }
            }
        }, {
            defUI.dismissRefreshLoading.call()
        },true)
    }

}
