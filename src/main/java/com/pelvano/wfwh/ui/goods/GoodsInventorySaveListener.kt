/*
 * Submits the stock edits from the inventory dialog: it hides the keyboard, shows loading, and
 * sends the adapter item at the captured position, the edited products and that item's freeSpecs
 * to GoodsApi.updateGoods. On success it calls refreshList(true) and shows a toast; failures go to
 * GoodsSearchDialogErrorHandler.
 */
package com.pelvano.wfwh.ui.goods

import com.zt.commonlib.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.rxjava.rxlife.life
import com.pelvano.wfwh.bean.GoodsProduct
import com.pelvano.wfwh.network.api.GoodsApi
import app.goods.adapter.GoodsAdapter

/**
 * 库存对话框回调：提交商品的规格库存
 */
class GoodsInventorySaveListener(private val activity: GoodsSearchActivity, private val adapter: GoodsAdapter, private val position: Int) : (List<GoodsProduct>) -> Unit {

    override fun invoke(products: List<GoodsProduct>) {
        KeyboardUtils.hideSoftInput(activity)
        activity.showLoading()
        GoodsApi.updateGoods(
            adapter.getItem(position),
            products,
            adapter.getItem(position).freeSpecs
        ).life(activity)
            .subscribe({
                activity.dismissLoading()
                activity.refreshList(true)
                ToastUtil.showSuccess("操作成功")
            }, GoodsSearchDialogErrorHandler(activity))
    }
}
