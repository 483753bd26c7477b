/*
 * On a load-status retry, refetches goods for the activity exactly as a category change does.
 */
package com.pelvano.wfwh.ui.marketmanager

import android.view.View
import com.zt.commonlib.widget.loadstatus.callback.Callback

class ReloadListener(private val activity: MarketChoseGoodsActivity) :
    Callback.OnReloadListener {
    override fun onReload(v: View) {
        MarketChoseGoodsActivity.fetchGoods(activity, true)
    }
}
