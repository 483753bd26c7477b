/*
 * Hands each request error to the IntegralManagerFragment it was built with, through that
 * fragment's handleError. It keeps no state besides that fragment.
 */
package com.pelvano.wfwh.ui.marketmanager.fragment;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

public final class IntegralManagerErrorHandler implements OnError {
    public final IntegralManagerFragment fragment;

    public IntegralManagerErrorHandler(IntegralManagerFragment integralManagerFragment) {
        this.fragment = integralManagerFragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        this.fragment.handleError(errorInfo);
    }
}
