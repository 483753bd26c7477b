/*
 * Suspends on a confirm popup. If the user confirms, it asks the view model to delete the current
 * goods. If the user cancels, nothing is deleted.
 */
package com.pelvano.wfwh.ui.goods

import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import com.zt.commonlib.ext.showConfirmPopup

internal suspend fun confirmDeleteGoods(activity: GoodsAddOrEditActivity){
    val confirmed = showConfirmPopup(activity.mContext, "提示", "是否删除当前商品(删除为不可逆操作)", "取消"
        , "删除")
    // 确认后按当前商品id删除，无商品时传0
    if (confirmed) {
        activity.viewModel.deleteGoods(activity.mGoodsBean?.goodsId ?: 0L)
        Success(Unit)
    } else {
        OtherWise
    }
}
