package com.pelvano.wfwh.ui.marketmanager.fragment;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

/**
 * Passes group delete request errors, with the owning fragment, to its handleError (dismiss the
 * loading, show the error).
 */
public final class GroupManagerItemErrorHandler implements OnError {
    public final GroupManagerFragment fragment;

    public GroupManagerItemErrorHandler(GroupManagerFragment groupManagerFragment) {
        this.fragment = groupManagerFragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        this.fragment.handleError(errorInfo);
    }
}
