package com.pelvano.wfwh.ui.goods;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

/**
 * Passes errors from the goods search dialog request, with the owning activity, to that dialog's
 * handleError.
 */
public final class GoodsSearchDialogErrorHandler implements OnError {
    public final GoodsSearchActivity activity;

    public GoodsSearchDialogErrorHandler(GoodsSearchActivity goodsSearchActivity) {
        this.activity = goodsSearchActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        GoodsSearchActivity$mAdapter$2$1$1$dialog$1.handleError(this.activity, errorInfo);
    }
}
