package com.pelvano.wfwh.ui.marketmanager.fragment;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

/**
 * Passes group delete request errors, with the owning fragment, to onDeleteError rather than the
 * list's handleError.
 */
public final class GroupManagerItemErrorHandler implements OnError {
    public final GroupManagerFragment fragment;

    public GroupManagerItemErrorHandler(GroupManagerFragment groupManagerFragment) {
        this.fragment = groupManagerFragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        GroupManagerFragment$mAdapter$2$1$1$4.onDeleteError(this.fragment, errorInfo);
    }
}
