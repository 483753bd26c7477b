package com.pelvano.wfwh.ui.goods;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

/**
 * Error handler of a search result's on/off-shelf request: hides the loading dialog and shows
 * the error.
 */
public final class GoodsSearchErrorHandler implements OnError {
    public final GoodsSearchActivity activity;

    public GoodsSearchErrorHandler(GoodsSearchActivity goodsSearchActivity) {
        this.activity = goodsSearchActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        this.activity.dismissLoading();
        errorInfo.show();
    }
}
