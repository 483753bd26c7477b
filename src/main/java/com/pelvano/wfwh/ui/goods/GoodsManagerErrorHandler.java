package com.pelvano.wfwh.ui.goods;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

/**
 * Passes goods list request errors, with the owning activity, to the adapter's handleError; keeps
 * the activity referenced.
 */
public final class GoodsManagerErrorHandler implements OnError {
    public final GoodsManagerActivity activity;

    public GoodsManagerErrorHandler(GoodsManagerActivity goodsManagerActivity) {
        this.activity = goodsManagerActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        GoodsManagerActivity$mGoodsAdapter$2.handleError(this.activity, errorInfo);
    }
}
