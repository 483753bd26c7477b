/*
 * Custom view that draws a filled circle in one color, centred in the view, plus an outlined ring
 * of the same color when checked. Attributes are read once at construction. Later changes go
 * through the chained setters, which only store values; they must be followed by commit() to copy
 * color and stroke width into the paints and request a redraw.
 */
package com.pelvano.wfwh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import com.pelvano.wfwh.R;

import androidx.annotation.Nullable;

public class ColorRadioButton extends View {

    /**
     * Shared by both paints; it stays grey unless an attribute or setColor changes it.
     */
    private int color;
    /**
     * Radii in pixels; the centre radius defaults to 60 and the ring radius to 0 unless set.
     */
    private int mOutRadius, mCenterRadius;
    private boolean checked;
    public Paint mPaint;
    public Paint mOutPaint;
    public float mCenterX, mCenterY;
    public int mWidth, mHeight;
    public PaintFlagsDrawFilter pfd;

    private int mOutWidth;

    public ColorRadioButton(Context context) {
        super(context);
        this.color = Color.GRAY;
        this.mCenterRadius = 60;
        this.checked = false;
        init(context, null);
    }

    public ColorRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.color = Color.GRAY;
        this.mCenterRadius = 60;
        this.checked = false;
        init(context, attrs);
    }

    public ColorRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.color = Color.GRAY;
        this.mCenterRadius = 60;
        this.checked = false;
        init(context, attrs);
    }

    /**
     * Reads styleable entries by raw index: 2 color, 0 centre radius, 1 checked, 4 ring radius, 3
     * ring width, each falling back to the current field value. The paints are built afterwards so
     * they start with the parsed color and width.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ColorRadioButton);
            setColor(ta.getColor(2, color));
            setCenterRadius(ta.getDimensionPixelSize(0, mCenterRadius));
            setChecked(ta.getBoolean(1, false));
            setOutRadius(ta.getDimensionPixelSize(4, mOutRadius));
            setOutWidth(ta.getDimensionPixelSize(3, mOutWidth));
            ta.recycle();
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);

        mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutPaint.setStyle(Paint.Style.STROKE);
        mOutPaint.setStrokeWidth(mOutWidth);
        mOutPaint.setColor(color);

        // Applied to the canvas in onDraw to add anti-aliasing and bitmap filtering to every draw.
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public ColorRadioButton setColor(int color) {
        this.color = color;
        return this;
    }

    public ColorRadioButton setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public ColorRadioButton setOutWidth(int outWidth) {
        mOutWidth = outWidth;
        return this;
    }

    public ColorRadioButton setOutRadius(int outRadius) {
        mOutRadius = outRadius;
        return this;
    }

    public ColorRadioButton setCenterRadius(int centerRadius) {
        mCenterRadius = centerRadius;
        return this;
    }

    /**
     * Needed after setColor or setOutWidth, whose values the paints do not otherwise see. Radius
     * and checked changes are read in onDraw directly, but they still need this or another
     * invalidate to show.
     */
    public void commit() {
        mPaint.setColor(color);
        mOutPaint.setStrokeWidth(mOutWidth);
        mOutPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(pfd);
        drawCenterCircle(canvas);
        drawOutCircle(canvas);
    }

    private void drawCenterCircle(Canvas canvas) {
        canvas.drawCircle(mCenterX, mCenterY, mCenterRadius, mPaint);
    }

    private void drawOutCircle(Canvas canvas) {
        // Unchecked buttons show only the filled centre.
        if (checked) {
            canvas.drawCircle(mCenterX, mCenterY, mOutRadius, mOutPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;

        // Integer division happens before conversion to float, so an odd size such as 101 puts the
        // centre at 50, not 50.5.
        mCenterX = w / 2;
        mCenterY = h / 2;
    }
}
