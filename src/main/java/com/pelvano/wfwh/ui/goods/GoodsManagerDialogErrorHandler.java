package com.pelvano.wfwh.ui.goods;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

/**
 * Error handler of the stock dialog's save request on the goods list: hides the loading dialog
 * and shows the error.
 */
public final class GoodsManagerDialogErrorHandler implements OnError {
    public final GoodsManagerActivity activity;

    public GoodsManagerDialogErrorHandler(GoodsManagerActivity goodsManagerActivity) {
        this.activity = goodsManagerActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        this.activity.dismissLoading();
        errorInfo.show();
    }
}
