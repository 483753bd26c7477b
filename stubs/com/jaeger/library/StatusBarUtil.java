// Stands in for StatusBarUtil (com.jaeger.library), which the package registries here do not
// serve. Written for this project: only the members the app calls.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers, done with plain window flags:
 * <ul>
 *   <li>setTransparentForImageView / ...InFragment: draw behind a transparent status bar and pad
 *   {@code needOffsetView} down by the status bar height (once; a tag marks the view).</li>
 *   <li>setLightMode / setDarkMode: set / clear {@link View#SYSTEM_UI_FLAG_LIGHT_STATUS_BAR}
 *   (dark icons on a light bar / light icons).</li>
 *   <li>setColor: a solid status bar colour.</li>
 * </ul>
 */
public final class StatusBarUtil {
    /** Tag key set on a view once it has been padded, so a second call does not pad it again. */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTransparent(activity);
        addTopOffset(activity, needOffsetView);
    }

    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentForImageView(activity, needOffsetView);
    }

    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Status bar height in pixels, from the framework dimen (0 when unknown). */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static void addTopOffset(Activity activity, View view) {
        if (view == null) return;
        if (Boolean.TRUE.equals(view.getTag(TAG_KEY_HAVE_SET_OFFSET))) return;
        int offset = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += offset;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + offset,
                view.getPaddingRight(), view.getPaddingBottom());
        view.setTag(TAG_KEY_HAVE_SET_OFFSET, Boolean.TRUE);
    }
}
