/*
 * Hands each request error to the BargainManagerFragment it was built with, through that
 * fragment's handleError. It holds no other state.
 */
package com.pelvano.wfwh.ui.marketmanager.fragment;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

public final class BargainManagerErrorHandler implements OnError {
    public final BargainManagerFragment fragment;

    public BargainManagerErrorHandler(BargainManagerFragment bargainManagerFragment) {
        this.fragment = bargainManagerFragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        this.fragment.handleError(errorInfo);
    }
}
