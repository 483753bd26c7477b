/*
 * Hands each request error to the GroupManagerFragment it was built with, through that fragment's
 * handleError. It holds no other state.
 */
package com.pelvano.wfwh.ui.marketmanager.fragment;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

public final class GroupManagerErrorHandler implements OnError {
    public final GroupManagerFragment fragment;

    public GroupManagerErrorHandler(GroupManagerFragment groupManagerFragment) {
        this.fragment = groupManagerFragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        this.fragment.handleError(errorInfo);
    }
}
