/*
 * Builds the search screen's GoodsAdapter and wires its clicks to the activity. Tapping the status
 * action toggles the item's sale status on the server and then updates that row locally. Tapping
 * the stock count opens a DialogGoodsInventory whose save listener holds this adapter and
 * position. Tapping the row opens the edit screen, and load-more calls refreshList(false).
 */
package com.pelvano.wfwh.ui.goods

import com.zt.commonlib.utils.ToastUtil
import com.rxjava.rxlife.life
import com.lxj.xpopup.XPopup
import com.pelvano.wfwh.R
import com.pelvano.wfwh.dialog.DialogGoodsInventory
import com.pelvano.wfwh.network.api.GoodsApi
import app.goods.adapter.GoodsAdapter

/**
 * @see GoodsSearchActivity.mAdapter
 */
class GoodsSearchAdapterCreator(private val activity: GoodsSearchActivity) : () -> GoodsAdapter {

    override fun invoke(): GoodsAdapter {

        val mAdapter = GoodsAdapter()
        // The child-click listener below fires only for views registered here, so a new clickable
        // view needs its id added.
        mAdapter.addChildClickViewIds(R.id.tv_status_action, R.id.tv_stock_count)

        // 设置点击事件
        mAdapter.setOnItemChildClickListener { _, view, position ->

            when (view.id) {
                R.id.tv_status_action -> {

                    /**
                     * 当前销售状态为 0 时切换为 1，否则切换为 0
                     */
                    val saleStatus = if (mAdapter.getItem(position).saleStatus == 0) 1 else 0
                    activity.showLoading()
                    GoodsApi.updateGoodsSaleStatus(
                        mAdapter.getItem(position).goodsId,
                        saleStatus
                    ).life(activity)
                        .subscribe({
                            activity.dismissLoading()
                            // The local model and row change only after the server accepts, so a
                            // failed request leaves the shown status as it was.
                            mAdapter.getItem(position).saleStatus = saleStatus
                            mAdapter.notifyItemChanged(position)
                            ToastUtil.showSuccess("操作成功")
                        }, GoodsSearchErrorHandler(activity))
                }
                R.id.tv_stock_count -> {

                    // 创建库存对话框
                    val goodsInventory = DialogGoodsInventory(
                        activity,
                        GoodsInventorySaveListener(activity, mAdapter, position)
                    )

                    // The position is captured when the dialog is built, so the save listener
                    // reads whatever item sits at that index when it fires.
                    val inventoryContent = goodsInventory.setGoodsName(mAdapter.getItem(position).goodsName)
                        .setProducts(mAdapter.getItem(position).products)

                    XPopup.Builder(activity)
                        .asCustom(inventoryContent)
                        .show()
                }
                else -> {}
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            GoodsAddOrEditActivity.start(
                activity, mAdapter.getItem(position)
            )
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            activity.refreshList(false)
        }

        return mAdapter
    }
}
