/*
 * Builds the goods list adapter for the goods manager screen. Tapping the status action flips an
 * item's sale status through GoodsApi, and tapping the stock count opens an inventory dialog that
 * submits an update. Each request runs under the activity's lifecycle via life(activity). On
 * success it clears the loading indicator, shows a toast and asks the view model to recount goods;
 * failures go to handler objects built from the activity.
 */
package com.pelvano.wfwh.ui.goods

import app.goods.adapter.GoodsAdapter
import com.rxjava.rxlife.life
import com.pelvano.wfwh.R
import com.pelvano.wfwh.dialog.DialogGoodsInventory
import com.pelvano.wfwh.network.api.GoodsApi
import com.lxj.xpopup.XPopup
import com.zt.commonlib.utils.ToastUtil

class GoodsAdapterFactory(private val activity: GoodsManagerActivity) : () -> GoodsAdapter {
    override fun invoke(): GoodsAdapter {
        return GoodsAdapter().apply {
            // Only views registered here trigger the child click listener below.
            addChildClickViewIds(R.id.tv_status_action, R.id.tv_stock_count)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_status_action -> {
                        // Toggles the sale status between 0 and 1
                        val status = if (getItem(position).saleStatus == 0) 1 else 0
                        activity.showLoading()
                        GoodsApi.updateGoodsSaleStatus(getItem(position).goodsId, status)
                            .life(activity)
                            .subscribe({
                                activity.dismissLoading()
                                // The item and its row change only after the server accepts the
                                // new status, so a failed call leaves the shown status as it was.
                                getItem(position).saleStatus = status
                                notifyItemChanged(position)
                                ToastUtil.show("操作成功")
                                activity.viewModel.findGoodsNum()
                            }, GoodsManagerErrorHandler(activity))
                    }
                    R.id.tv_stock_count -> {
                        // The dialog passes its result as it, which is sent with the item's own
                        // freeSpecs.
                        val dialog = DialogGoodsInventory(activity) {
                            activity.showLoading()
                            GoodsApi.updateGoods(
                                    getItem(position),
                                    it,
                                    this@apply.getItem(position).freeSpecs
                            )
                                    .life(activity)
                                    .subscribe({
                                        activity.dismissLoading()
                                        // Unlike the status toggle, a stock change reloads the
                                        // whole list with refreshData(true) rather than patching
                                        // one row.
                                        activity.refreshData(true)
                                        ToastUtil.show("操作成功")
                                        activity.viewModel.findGoodsNum()
                                    }, GoodsManagerDialogErrorHandler(activity))
                        }.setGoodsName(getItem(position).goodsName)
                            .setProducts(this@apply.getItem(position).products)
                        XPopup.Builder(activity).asCustom(dialog).show()
                    }
                }
            }

            setOnItemClickListener { _, _, position ->
                GoodsAddOrEditActivity.start(
                        activity, this@apply.getItem(position)
                )
            }

            // Load-more requests call refreshData(false).
            loadMoreModule.setOnLoadMoreListener {
                activity.refreshData(false)
            }
        }
    }
}
