/*
 * Stateless shared OnError that sends each network failure to DialogIntegralEdit.handleError. A
 * raw Throwable given to accept is first wrapped in an ErrorInfo.
 */
package com.pelvano.wfwh.dialog;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

public final class IntegralEditErrorHandler implements OnError {
    public static final IntegralEditErrorHandler instance = new IntegralEditErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
        onError(new ErrorInfo(throwable));
    }

    @Override
    public final void onError(ErrorInfo info) {
        DialogIntegralEdit.handleError(info);
    }
}
