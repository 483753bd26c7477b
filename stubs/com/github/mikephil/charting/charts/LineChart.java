// Stands in for MPAndroidChart (com.github.mikephil.charting), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Keeps its data sets and draws each as a plain polyline over the view (x from the lowest to the
 * highest entry x, y from the left axis minimum, or the lowest y, to the highest y), plus the x
 * axis line. A touch selects the entry nearest in x and tells the listener.
 */
public class LineChart extends View {

    private LineData mData;
    private boolean mTouchEnabled = true;
    /**
     * Drag, scale and pinch-zoom flags are only stored in this stub, which never pans or zooms,
     * unlike MPAndroidChart, where these flags enable those gestures.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis, the description and the legend are kept only so callers can configure them;
     * this stub draws none of them, unlike MPAndroidChart.
     */
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mSelectionListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** [minX, maxX, minY, maxY] over all entries, or null when there are none. */
    private float[] bounds() {
        if (mData == null || mData.getEntryCount() == 0) return null;
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet s : mData.getDataSets()) {
            for (Entry e : s.getEntries()) {
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        // Only a custom left-axis minimum changes the range here; a custom maximum and the right
        // axis are ignored, unlike MPAndroidChart.
        if (mAxisLeft.isAxisMinCustom()) b[2] = mAxisLeft.getAxisMinimum();
        return b;
    }

    private float px(float x, float[] b) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (b[1] == b[0] ? w / 2 : (x - b[0]) / (b[1] - b[0]) * w);
    }

    private float py(float y, float[] b) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + h - (b[3] == b[2] ? 0 : (y - b[2]) / (b[3] - b[2]) * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // The x-axis line is all this stub draws besides the data lines: no labels, grid lines or
        // values, unlike MPAndroidChart.
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(density);
            float y = getHeight() - getPaddingBottom();
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, mPaint);
        }
        float[] b = bounds();
        if (b == null) return;
        for (LineDataSet s : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < s.getEntries().size(); i++) {
                Entry e = s.getEntries().get(i);
                if (i == 0) path.moveTo(px(e.getX(), b), py(e.getY(), b));
                else path.lineTo(px(e.getX(), b), py(e.getY(), b));
            }
            mPaint.setColor(s.getColor());
            mPaint.setStrokeWidth(s.getLineWidth() * density);
            canvas.drawPath(path, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] b = bounds();
        if (!mTouchEnabled || b == null || mSelectionListener == null) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        // Selection is reported on every down and move and nothing is drawn for it, unlike
        // MPAndroidChart, which selects on a tap and draws a highlight.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            Entry nearest = null;
            int set = -1;
            for (int i = 0; i < mData.getDataSets().size(); i++) {
                LineDataSet s = mData.getDataSets().get(i);
                if (!s.isHighlightEnabled()) continue;
                for (Entry e : s.getEntries()) {
                    if (nearest == null || Math.abs(px(e.getX(), b) - event.getX()) < Math.abs(px(nearest.getX(), b) - event.getX())) {
                        nearest = e;
                        set = i;
                    }
                }
            }
            if (nearest == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), set));
        }
        return true;
    }
}
