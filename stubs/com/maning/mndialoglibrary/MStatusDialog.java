// Stands in for MNProgressHUD (com.maning.mndialoglibrary), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maning.mndialoglibrary.config.MDialogConfig;

/**
 * A short status message with an icon that closes itself after {@link #DEFAULT_DURATION_MS}
 * (or when tapped outside / back). The config's dismiss listener runs once when it closes.
 */
public class MStatusDialog {
    /**
     * The look is fixed here: the config supplies only the dismiss listener, while MNProgressHUD's
     * MDialogConfig also sets colours and corner radius that its dialogs apply.
     */
    public static final long DEFAULT_DURATION_MS = 2000L;

    private final Context context;
    private final MDialogConfig config;
    private Dialog dialog;
    private TextView messageView;
    private ImageView iconView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;

    public MStatusDialog(Context context) {
        this(context, null);
    }

    public MStatusDialog(Context context, MDialogConfig config) {
        this.context = context;
        this.config = config == null ? new MDialogConfig() : config;
    }

    public void show(String msg, Drawable drawable) {
        show(msg, drawable, DEFAULT_DURATION_MS);
    }

    public void show(String msg, Drawable drawable, long delayMillis) {
        if (dialog == null) {
            dialog = new Dialog(context);
            LinearLayout panel = MDialogViews.panel(context);
            iconView = new ImageView(context);
            int size = MDialogViews.dp(context, 40);
            panel.addView(iconView, new LinearLayout.LayoutParams(size, size));
            messageView = MDialogViews.label(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = MDialogViews.dp(context, 8);
            panel.addView(messageView, lp);
            dialog.setContentView(panel);
            MDialogViews.clearWindowBackground(dialog);
            dialog.setOnDismissListener(d -> {
                handler.removeCallbacks(autoDismiss);
                if (config.onDialogDismissListener != null) {
                    config.onDialogDismissListener.onDismiss();
                }
            });
        }
        messageView.setText(msg);
        iconView.setImageDrawable(drawable);
        handler.removeCallbacks(autoDismiss);
        if (!dialog.isShowing()) dialog.show();
        handler.postDelayed(autoDismiss, delayMillis);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
