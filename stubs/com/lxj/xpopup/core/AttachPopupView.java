// Stands in for XPopup (com.lxj.xpopup), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A popup shown next to the view given to XPopup.Builder.atView: just below it, horizontally
 * centred on it (at the top left of the screen when there is no anchor).
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (atView == null || getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        int[] at = new int[2];
        atView.getLocationOnScreen(at);
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = Math.max(0, at[0] + (atView.getWidth() - getMeasuredWidth()) / 2);
        lp.y = at[1] + atView.getHeight();
        window.setAttributes(lp);
    }
}
