package com.pelvano.wfwh.ui.goods;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

/**
 * Passes errors from the goods manager dialog request, with the owning activity, to that dialog's
 * handleError.
 */
public final class GoodsManagerDialogErrorHandler implements OnError {
    public final GoodsManagerActivity activity;

    public GoodsManagerDialogErrorHandler(GoodsManagerActivity goodsManagerActivity) {
        this.activity = goodsManagerActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        GoodsManagerActivity$mGoodsAdapter$2$1$1$dialog$1.handleError(this.activity, errorInfo);
    }
}
