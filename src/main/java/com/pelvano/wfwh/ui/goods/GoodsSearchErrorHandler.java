package com.pelvano.wfwh.ui.goods;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

/**
 * Passes goods search request errors, with the owning activity, to the adapter's handleError;
 * keeps the activity referenced.
 */
public final class GoodsSearchErrorHandler implements OnError {
    public final GoodsSearchActivity activity;

    public GoodsSearchErrorHandler(GoodsSearchActivity goodsSearchActivity) {
        this.activity = goodsSearchActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        GoodsSearchActivity$mAdapter$2.handleError(this.activity, errorInfo);
    }
}
