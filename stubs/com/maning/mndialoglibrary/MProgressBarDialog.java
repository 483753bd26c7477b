// Stands in for MNProgressHUD (com.maning.mndialoglibrary), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A dialog with a horizontal progress bar (0..100) and a message line. */
public class MProgressBarDialog {
    /** Horizontal bar style. */
    public static final int MProgressBarDialogStyle_Horizontal = 0;
    /** Circle style; drawn as the same horizontal bar here. */
    public static final int MProgressBarDialogStyle_Circle = 1;

    private final Context context;
    private final int style;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView messageView;

    private MProgressBarDialog(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    private void ensureDialog() {
        if (dialog != null) return;
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout panel = MDialogViews.panel(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        panel.addView(progressBar, new LinearLayout.LayoutParams(MDialogViews.dp(context, 200),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        messageView = MDialogViews.label(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = MDialogViews.dp(context, 8);
        panel.addView(messageView, lp);
        dialog.setContentView(panel);
        MDialogViews.clearWindowBackground(dialog);
    }

    /**
     * Shows the dialog (if not already shown) with the given percentage and message.
     * @param animate accepted for compatibility; the bar is set without animation
     */
    public void showProgress(int progress, String message, boolean animate) {
        ensureDialog();
        progressBar.setProgress(Math.max(0, Math.min(100, progress)));
        messageView.setText(message);
        if (!dialog.isShowing()) dialog.show();
    }

    public void showProgress(int progress, String message) {
        showProgress(progress, message, false);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Current progress (0..100), or 0 before the first show. */
    public int getProgress() {
        return progressBar == null ? 0 : progressBar.getProgress();
    }

    public static class Builder {
        private final Context context;
        private int style = MProgressBarDialogStyle_Horizontal;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public MProgressBarDialog build() {
            return new MProgressBarDialog(context, style);
        }
    }
}
