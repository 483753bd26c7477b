// Stands in for XPopup (com.lxj.xpopup), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupOptions;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** Popup factory: {@code new XPopup.Builder(context).asXxx(...).show()}. */
public final class XPopup {
    /**
     * Builds popups in XPopup's chained style: the Builder stores options from its setter calls,
     * and each as... method creates one popup, sets its text, data and listeners, and passes it
     * through apply so that PopupOptions gets the stored options before the popup is returned to
     * be shown. Options that were never set stay null, or 0 for maxHeight.
     */
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private Boolean dismissOnTouchOutside;
        private Boolean dismissOnBackPressed;
        private Boolean enableDrag;
        private int maxHeight;
        private Boolean hasShadowBg;
        private android.view.View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            this.dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            this.dismissOnBackPressed = value;
            return this;
        }

        /** Accepted; the Dialog-based popups here cannot be dragged anyway. */
        public Builder enableDrag(boolean value) {
            this.enableDrag = value;
            return this;
        }

        /** Maximum height in px for the list popups (and the popup's getMaxHeight()). */
        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /** Accepted; each popup here gets its own Dialog, which is released when dismissed. */
        public Builder isDestroyOnDismiss(boolean value) {
            // The flag is dropped here, whereas in XPopup passing true makes the popup be
            // destroyed when it is dismissed.
            return this;
        }

        /** Accepted; popups are placed by their own gravity (centre or bottom). */
        public Builder isCenterHorizontal(boolean value) {
            return this;
        }

        /** Recorded only: popups are not anchored to a view here (see BasePopupView). */
        public Builder atView(android.view.View view) {
            this.atView = view;
            return this;
        }

        /** false: no dimmed background behind the popup. */
        public Builder hasShadowBg(Boolean value) {
            this.hasShadowBg = value;
            return this;
        }

        private <T extends BasePopupView> T apply(T popup) {
            PopupOptions.apply(popup, dismissOnTouchOutside, dismissOnBackPressed, enableDrag,
                    maxHeight);
            PopupOptions.applyLook(popup, hasShadowBg, atView);
            return popup;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return apply(popupView);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          CharSequence cancelBtnText, CharSequence confirmBtnText,
                                          OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener,
                                          boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context);
            popup.setTitleContent(title, content);
            popup.setCancelText(cancelBtnText);
            popup.setConfirmText(confirmBtnText);
            popup.setListener(confirmListener, cancelListener);
            popup.isHideCancel = isHideCancel;
            return apply(popup);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener) {
            return asConfirm(title, content, null, null, confirmListener, cancelListener, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.setTitle(title);
            return apply(popup);
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data,
                                                OnSelectListener selectListener) {
            return asCenterList(title, data, null, -1, selectListener);
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, int[] iconIds,
                                                OnSelectListener selectListener) {
            return asCenterList(title, data, iconIds, -1, selectListener);
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, int[] iconIds,
                                                int checkedPosition,
                                                OnSelectListener selectListener) {
            CenterListPopupView popup = new CenterListPopupView(context)
                    .setStringData(title, data, iconIds)
                    .setCheckedPosition(checkedPosition)
                    .setOnSelectListener(selectListener);
            return apply(popup);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data,
                                                OnSelectListener selectListener) {
            return asBottomList(title, data, null, -1, selectListener);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds,
                                                OnSelectListener selectListener) {
            return asBottomList(title, data, iconIds, -1, selectListener);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds,
                                                int checkedPosition,
                                                OnSelectListener selectListener) {
            BottomListPopupView popup = new BottomListPopupView(context)
                    .setStringData(title, data, iconIds)
                    .setCheckedPosition(checkedPosition)
                    .setOnSelectListener(selectListener);
            return apply(popup);
        }
    }
}
