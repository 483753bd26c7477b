package com.pelvano.wfwh.ui.goods;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

/**
 * Error handler of the stock dialog's save request on the search screen: hides the loading
 * dialog and shows the error.
 */
public final class GoodsSearchDialogErrorHandler implements OnError {
    public final GoodsSearchActivity activity;

    public GoodsSearchDialogErrorHandler(GoodsSearchActivity goodsSearchActivity) {
        this.activity = goodsSearchActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        this.activity.dismissLoading();
        errorInfo.show();
    }
}
