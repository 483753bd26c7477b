/*
 * Single shared OnError instance that forwards each ErrorInfo to DialogMakingDelivery.onLoadError
 * rather than to onSubmitError.
 */
package com.pelvano.wfwh.dialog;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

public final class MakingDeliveryErrorHandler implements OnError {
    public static final MakingDeliveryErrorHandler instance = new MakingDeliveryErrorHandler();

    @Override
    public final void onError(ErrorInfo info) {
        DialogMakingDelivery.onLoadError(info);
    }
}
