// Stands in for XPopup (com.lxj.xpopup), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup: a FrameLayout holding the {@link #getImplLayoutId()} layout, shown inside a plain
 * {@link Dialog}.
 * <ul>
 *   <li>First {@link #show()}: inflates getImplLayoutId() (if non-zero) into this view, then calls
 *   {@link #onCreate()} once; then every show puts this view in a new Dialog, shows it and calls
 *   {@link #onShow()}.</li>
 *   <li>{@link #dismiss()} (or back / touch outside when allowed) closes the dialog; then
 *   {@link #onDismiss()} runs once per show.</li>
 * </ul>
 */
public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;

    /** The popup's options: whether back or a touch outside closes it. */
    public PopupInfo popupInfo = new PopupInfo();
    boolean enableDrag = true;
    int maxHeightFromBuilder;
    boolean hasShadowBg = true;
    /** Anchor given to XPopup.Builder.atView; recorded but not used for placement. */
    android.view.View atView;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout to inflate into this popup; 0 for none (content built in code). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The view inflated from getImplLayoutId(), or null. */
    public android.view.View getPopupImplView() {
        return getImplLayoutId() != 0 && getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Called once, after the content is in place and before the first show. */
    protected void onCreate() {
    }

    /** Called after each show. */
    protected void onShow() {
    }

    /** Called once after each dismissal. */
    protected void onDismiss() {
    }

    /** Fixed width in px; 0 = default. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Fixed height in px; 0 = wrap content. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Upper bound for the width in px; 0 = none. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Upper bound for the height in px; 0 = the builder's maxHeight, if any. */
    protected int getMaxHeight() {
        return maxHeightFromBuilder;
    }

    /** Gravity of the popup on screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Width used when getPopupWidth() is 0. */
    protected int getDefaultWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int width = getPopupWidth() > 0 ? getPopupWidth() : getDefaultWidth();
        if (getMaxWidth() > 0 && (width < 0 || width > getMaxWidth())) width = getMaxWidth();
        int height = getPopupHeight() > 0 ? getPopupHeight()
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (getMaxHeight() > 0 && height > getMaxHeight()) height = getMaxHeight();
        d.setContentView(this, new ViewGroup.LayoutParams(width, height));
        d.setCancelable(popupInfo.isDismissOnBackPressed);
        d.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!hasShadowBg) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(getPopupGravity());
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            window.setAttributes(lp);
        }
        d.setOnDismissListener(x -> {
            if (dialog != x) return;
            dialog = null;
            showing = false;
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            onDismiss();
            Runnable after = afterDismiss;
            afterDismiss = null;
            if (after != null) after.run();
        });
        dialog = d;
        showing = true;
        d.show();
        onShow();
        return this;
    }

    public void dismiss() {
        Dialog d = dialog;
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    /** Dismisses the popup (if it shows) and runs {@code after} once it has been dismissed. */
    public void dismissWith(Runnable after) {
        afterDismiss = after;
        dismiss();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /** The Dialog currently showing this popup, or null. */
    public Dialog getDialog() {
        return dialog;
    }
}
