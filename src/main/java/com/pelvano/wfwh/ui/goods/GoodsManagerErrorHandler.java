package com.pelvano.wfwh.ui.goods;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

/**
 * Error handler of a goods row's on/off-shelf request: hides the loading dialog and shows the
 * error.
 */
public final class GoodsManagerErrorHandler implements OnError {
    public final GoodsManagerActivity activity;

    public GoodsManagerErrorHandler(GoodsManagerActivity goodsManagerActivity) {
        this.activity = goodsManagerActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        this.activity.dismissLoading();
        errorInfo.show();
    }
}
