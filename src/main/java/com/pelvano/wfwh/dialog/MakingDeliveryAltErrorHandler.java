/*
 * Single shared OnError instance that forwards each ErrorInfo to
 * DialogMakingDelivery.onSubmitError, separate from the handler that calls onLoadError.
 */
package com.pelvano.wfwh.dialog;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

public final class MakingDeliveryAltErrorHandler implements OnError {
    public static final MakingDeliveryAltErrorHandler instance = new MakingDeliveryAltErrorHandler();

    @Override
    public final void onError(ErrorInfo info) {
        DialogMakingDelivery.onSubmitError(info);
    }
}
