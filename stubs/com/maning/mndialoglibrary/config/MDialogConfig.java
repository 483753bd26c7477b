// Stands in for MNProgressHUD (com.maning.mndialoglibrary), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.maning.mndialoglibrary.config;

/** Options for the MN dialogs. Only the dismiss listener is used by the app. */
public class MDialogConfig {

    /** Called once when a dialog built with this config goes away. */
    public interface OnDialogDismissListener {
        void onDismiss();
    }

    public OnDialogDismissListener onDialogDismissListener;

    public MDialogConfig() {
    }

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder() {
        }

        public Builder setOnDismissListener(OnDialogDismissListener listener) {
            config.onDialogDismissListener = listener;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
