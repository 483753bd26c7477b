// Stands in for XPopup (com.lxj.xpopup), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** Small view helpers for the code-built popups. */
final class PopupViews {
    private PopupViews() {
    }

    static int dp(Context c, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                c.getResources().getDisplayMetrics()));
    }

    static GradientDrawable panel(Context c, int color, boolean bottom) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        float r = dp(c, 12);
        bg.setCornerRadii(bottom ? new float[]{r, r, r, r, 0, 0, 0, 0}
                : new float[]{r, r, r, r, r, r, r, r});
        return bg;
    }

    static TextView text(Context c, float sp, int color) {
        TextView tv = new TextView(c);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    static final int TEXT = Color.parseColor("#333333");
    static final int SUB_TEXT = Color.parseColor("#666666");
    static final int ACCENT = Color.parseColor("#2196F3");
}
