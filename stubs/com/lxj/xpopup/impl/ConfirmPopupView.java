// Stands in for XPopup (com.lxj.xpopup), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Title, content and two buttons, built in code. Tapping confirm calls
 * {@link OnConfirmListener#onConfirm()} and dismisses; tapping cancel calls
 * {@link OnCancelListener#onCancel()} and dismisses. Dismissing any other way calls neither.
 * Set {@link #isHideCancel} before show() for a single-button popup.
 */
public class ConfirmPopupView extends CenterPopupView {
    /** When true the cancel button is hidden. */
    public boolean isHideCancel;

    CharSequence title;
    CharSequence content;
    CharSequence cancelText;
    CharSequence confirmText;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;

    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    private final TextView confirmView;

    public ConfirmPopupView(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(PopupViews.panel(context, Color.WHITE, false));
        int pad = PopupViews.dp(context, 20);
        root.setPadding(pad, pad, pad, PopupViews.dp(context, 8));

        titleView = PopupViews.text(context, 18, PopupViews.TEXT);
        titleView.setId(View.generateViewId());
        root.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        contentView = PopupViews.text(context, 15, PopupViews.SUB_TEXT);
        contentView.setId(View.generateViewId());
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        clp.topMargin = PopupViews.dp(context, 12);
        root.addView(contentView, clp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        blp.topMargin = PopupViews.dp(context, 16);
        root.addView(buttons, blp);

        int bp = PopupViews.dp(context, 12);
        cancelView = PopupViews.text(context, 15, PopupViews.SUB_TEXT);
        cancelView.setId(View.generateViewId());
        cancelView.setPadding(bp, bp, bp, bp);
        buttons.addView(cancelView);
        confirmView = PopupViews.text(context, 15, PopupViews.ACCENT);
        confirmView.setId(View.generateViewId());
        confirmView.setPadding(bp, bp, bp, bp);
        buttons.addView(confirmView);

        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        this.cancelText = text;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        this.confirmText = text;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirm, OnCancelListener cancel) {
        this.confirmListener = confirm;
        this.cancelListener = cancel;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        applyTexts();
    }

    @Override
    protected void onShow() {
        super.onShow();
        applyTexts();
    }

    private void applyTexts() {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        cancelView.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        confirmView.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        cancelView.setVisibility(isHideCancel ? GONE : VISIBLE);
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public TextView getCancelTextView() {
        return cancelView;
    }

    public TextView getConfirmTextView() {
        return confirmView;
    }
}
