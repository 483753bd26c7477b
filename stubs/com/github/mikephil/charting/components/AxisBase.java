// Stands in for MPAndroidChart (com.github.mikephil.charting), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** What an axis draws: its line, grid lines and labels. */
public abstract class AxisBase extends ComponentBase {

    protected int mAxisLineColor = Color.GRAY;
    protected int mGridColor = Color.GRAY;
    protected float mGridLineWidth = 1f;
    protected int mLabelCount = 6;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected float mGranularity = 1f;
    protected boolean mCustomAxisMin = false;
    protected float mAxisMinimum = 0f;
    protected ValueFormatter mAxisValueFormatter;

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    /**
     * Stores the width as given, whereas MPAndroidChart converts it from dp to pixels.
     */
    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /** Fixes the lowest value the axis shows. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        // Returns null when no formatter has been set, whereas MPAndroidChart creates a default
        // axis formatter here.
        return mAxisValueFormatter;
    }
}
