/*
 * Stateless shared OnError that hands every ErrorInfo it receives straight to
 * DialogRefund.handleError.
 */
package com.pelvano.wfwh.dialog;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

public final class RefundErrorHandler implements OnError {
    public static final RefundErrorHandler instance = new RefundErrorHandler();

    @Override
    public final void onError(ErrorInfo info) {
        DialogRefund.handleError(info);
    }
}
