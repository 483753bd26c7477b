// Stands in for MNProgressHUD (com.maning.mndialoglibrary), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.maning.mndialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One shared, non-cancelable loading dialog (a spinner and an optional message). Showing again
 * replaces the one on screen; {@link #dismissProgress()} closes it.
 */
public class MProgressDialog {
    private static Dialog sDialog;

    private MProgressDialog() {
    }

    public static void showProgress(Context context) {
        showProgress(context, null);
    }

    public static void showProgress(Context context, String msg) {
        dismissProgress();
        if (context == null) return;
        if (context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed())) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout panel = MDialogViews.panel(context);
        ProgressBar bar = new ProgressBar(context);
        panel.addView(bar, new LinearLayout.LayoutParams(MDialogViews.dp(context, 40),
                MDialogViews.dp(context, 40)));
        TextView tv = MDialogViews.label(context);
        tv.setText(msg);
        tv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = MDialogViews.dp(context, 8);
        panel.addView(tv, lp);
        dialog.setContentView(panel);
        MDialogViews.clearWindowBackground(dialog);
        sDialog = dialog;
        dialog.show();
    }

    public static void dismissProgress() {
        Dialog dialog = sDialog;
        sDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // The window may already be gone with its activity.
            }
        }
    }

    public static boolean isShowing() {
        return sDialog != null && sDialog.isShowing();
    }
}
