/*
 * Runs a keyword goods search in the background, fills in prices on the returned list and
 * publishes it through customList; an empty keyword only posts a toast and makes no request.
 */
package com.pelvano.wfwh.ui.goods.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.order.bind.prepareGoodsPrices
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.network.api.GoodsApi
import com.zt.commonlib.base.BaseViewModel
import java.io.IOException
import java.net.SocketException

class GoodsSearchViewModel : BaseViewModel() {

    val customList = MutableLiveData<List<GoodsBean>>()
    fun searchGoods(pageNo: Int, goodsName: String) {
        if (TextUtils.isEmpty(goodsName)) {
            defUI.toastEvent.postValue("请输入关键字")
            return
        }
        launchGo({
            val list = GoodsApi.getGoodsListPlus(pageNo, null, goodsName, -1, null)
            prepareGoodsPrices(list)
            customList.postValue(list)
        }, {
            // An errorCode of -1 is turned into an empty list, so observers of customList still
            // get a result rather than an error dialog.
            if (it.errorCode == -1) {
                customList.postValue(ArrayList())
            } else if (it.throwable is IOException || it.throwable is SocketException) {
                // network failures are not shown as an error dialog
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
            }
        }, {
            defUI.dismissRefreshLoading.call()
        }, pageNo == 1)
    }
}
