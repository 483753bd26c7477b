// Stands in for MPAndroidChart (com.github.mikephil.charting), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A vertical axis (left or right). */
public class YAxis extends AxisBase {

    protected boolean mDrawZeroLine = false;
    protected int mZeroLineColor = Color.GRAY;

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }
}
