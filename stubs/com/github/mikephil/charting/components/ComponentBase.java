// Stands in for MPAndroidChart (com.github.mikephil.charting), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A part of a chart (axis, description, legend) that can be switched off and has a text colour. */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
