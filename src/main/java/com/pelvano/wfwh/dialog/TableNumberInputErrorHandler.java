/*
 * Stateless shared OnError that passes each received ErrorInfo unchanged to
 * DialogTableNumberInput.handleError through its static instance.
 */
package com.pelvano.wfwh.dialog;

import com.zt.commonlib.network.ErrorInfo;
import com.zt.commonlib.network.OnError;

public final class TableNumberInputErrorHandler implements OnError {
    public static final TableNumberInputErrorHandler instance = new TableNumberInputErrorHandler();

    @Override
    public final void onError(ErrorInfo info) {
        DialogTableNumberInput.handleError(info);
    }
}
