// Stands in for XPopup (com.lxj.xpopup), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.lxj.xpopup.core;

/** Lets XPopup.Builder (another package) hand its options to a popup. */
public final class PopupOptions {
    private PopupOptions() {
    }

    public static void apply(BasePopupView popup, Boolean touchOutside, Boolean backPressed,
                             Boolean enableDrag, int maxHeight) {
        if (touchOutside != null) popup.popupInfo.isDismissOnTouchOutside = touchOutside;
        if (backPressed != null) popup.popupInfo.isDismissOnBackPressed = backPressed;
        if (enableDrag != null) popup.enableDrag = enableDrag;
        if (maxHeight > 0) popup.maxHeightFromBuilder = maxHeight;
    }

    public static void applyLook(BasePopupView popup, Boolean hasShadowBg, android.view.View atView) {
        if (hasShadowBg != null) popup.hasShadowBg = hasShadowBg;
        popup.atView = atView;
    }
}
