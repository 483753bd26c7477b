/*
 * Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime /
 * databinding-adapters), which is not served by the package registries available to this build.
 * Written for this project from what its code calls; it is not Google's implementation.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Binding helpers for plain {@link View} attributes. */
public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** Sets (or with null clears) the view's background drawable. */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
