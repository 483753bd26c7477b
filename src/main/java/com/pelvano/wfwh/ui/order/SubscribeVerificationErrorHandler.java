/*
 * Passes each request error to the SubscribeVerificationActivity it was built with, through
 * dispatchVerifyError. The activity, not this handler, decides how the failure is shown.
 */
package com.pelvano.wfwh.ui.order;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

public final class SubscribeVerificationErrorHandler implements OnError {
    public final SubscribeVerificationActivity activity;

    public SubscribeVerificationErrorHandler(SubscribeVerificationActivity subscribeVerificationActivity) {
        this.activity = subscribeVerificationActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        this.activity.dispatchVerifyError(errorInfo);
    }
}
