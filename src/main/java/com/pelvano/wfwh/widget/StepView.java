/*
 * Horizontal progress indicator: a row of dots joined by line segments, each with a text label
 * centred under it, read from a string-array attribute. Steps up to the selected one (counted from
 * 1) use the highlight color for dot, segment and label; the rest use light grey. The selected dot
 * is drawn larger and ringed in white. onDraw recomputes insets and spacing, then drawPointAndLine
 * sets the shared origin and dotOffset fields that drawText reads, so that call order must be
 * kept.
 */
package com.pelvano.wfwh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.pelvano.wfwh.R;

import androidx.annotation.Nullable;

public class StepView extends View {


    private Paint mPaint;
    private Paint mSelectedPaint;

    private Paint mTextPaint;


    private Path mLinePointPath;

    private Path mSelectedPath;

    private int mDefaultColor = Color.parseColor("#eeeeee");

    private int mDefaultTextColor = Color.parseColor("#999999");
    private String[] mStepValueList;


    //选择的节点位置 从1开始
    private int mSelectedStep = 0;

    private int mLineHeight;

    private int mHeight;

    private int mCenterY;

    private int mPointRadius;

    private int mLineWidth;

    private int mWidth;

    private float mTextSize;

    private int left, right, top, bottom;

    private int mLineSelectedColor;

    private int mTextSelectedColor;

    private Paint mWhitePaint;

    private int DP_3 = ConvertUtils.dp2px(3);
    private int DP_2 = ConvertUtils.dp2px(2);

    /**
     * Builds one path of segments and one of dots for the index range [mStart, mEnd), with dots at
     * height top + radius + 4dp. A segment joins dot i-1 to dot i, so it takes the paint of the
     * group holding dot i. Dot mSelectedStep-1 gets 3dp of extra radius.
     */
    private Path[] calculatePath(int mStart, int mEnd) {

        Path linePath = new Path();
        Path dotPath = new Path();
        Path[] pathArray = {linePath, dotPath};
        int diff = mPointRadius + ConvertUtils.dp2px(4);
        int startY = top + diff;
        for (int i = mStart; i < mEnd; i++) {
            int offset = origin + i * dotOffset;
            if (i > 0) {
                linePath.moveTo(offset - dotOffset, startY);
                linePath.lineTo(offset, startY);
            }


            if (i == mSelectedStep - 1) {

                dotPath.addCircle(offset, startY, mPointRadius + DP_3, Path.Direction.CW);

            } else {
                dotPath.addCircle(offset, startY, mPointRadius, Path.Direction.CW);
            }
        }
        return pathArray;
    }

    /**
     * Set by drawPointAndLine on every draw: the x of the first dot centre, the label count, and
     * the spacing between dot centres.
     */
    public int origin, length, dotOffset;


    private void drawPointAndLine(Canvas canvas) {
        mLinePointPath.reset();
        mSelectedPath.reset();
        origin = left + mPointRadius;
        length = mStepValueList.length;
        dotOffset = mLineWidth;

        // With mSelectedStep 2 of 4 labels, indices 0-1 form the highlighted group and 2-3 the
        // grey one. Lines are drawn before dots so the dots cover the segment ends.
        Path[] selectedPathArray = calculatePath(0, mSelectedStep);

        Path[] passThroughPathArray = calculatePath(mSelectedStep, length);

        canvas.drawPath(selectedPathArray[0], mSelectedPaint);
        canvas.drawPath(passThroughPathArray[0], mPaint);
        canvas.drawPath(selectedPathArray[1], mSelectedPaint);
        canvas.drawPath(passThroughPathArray[1], mPaint);

        // The 2dp white stroke is centred 2dp beyond the base radius, so it spans radius r+1dp to
        // r+3dp, a white band just inside the enlarged dot's edge.
        float rightPointCenterX = origin + (mSelectedStep - 1) * dotOffset;
        int rightCenterY = top + ConvertUtils.dp2px(4) + mPointRadius;
        canvas.drawCircle(rightPointCenterX, rightCenterY, mPointRadius + DP_2, mWhitePaint);


    }

    private void drawText(Canvas canvas) {
        // The baseline is top + dot diameter + text height + 8dp. Each label is centred on its
        // dot's x by subtracting half its measured width, then drawn along a straight path of that
        // width.
        float diff = -mTextPaint.ascent() + mTextPaint.descent();
        float startY = top + mPointRadius * 2 + diff + ConvertUtils.dp2px(8);
        Path linePath = new Path();
        for (int i = 0; i < length; i++) {
            linePath.reset();
            String value = mStepValueList[i];
            float textWidth = mTextPaint.measureText(value);
            float textStartX = origin + i * dotOffset - textWidth / 2F;
            linePath.moveTo(textStartX, startY);
            linePath.lineTo(textStartX + textWidth, startY);
            // Labels at indices below mSelectedStep, that is up to and including the selected
            // step, take the selected text color.
            if (i < mSelectedStep)
                mTextPaint.setColor(mTextSelectedColor);
            else
                mTextPaint.setColor(mDefaultTextColor);

            canvas.drawTextOnPath(value, linePath, 0.0F, 0.0F, mTextPaint);

        }
    }

    //支持通过xml文件定义数值
    private void init(Context context, AttributeSet attributeSet) {
        // Indices: 0 labels array, 1 line thickness, 3 dot radius, 6 text size, 2 highlight color,
        // 5 selected-text color, 4 initial step. The labels array has no fallback, so the XML must
        // set it.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.StepView);
        int valuesResource = ta.getResourceId(0, 0);
        mStepValueList = getResources().getStringArray(valuesResource);
        mLineHeight = ta.getDimensionPixelOffset(1, ConvertUtils.dp2px(3));
        mPointRadius = ta.getDimensionPixelOffset(3, ConvertUtils.dp2px(8));
        mTextSize = ta.getDimensionPixelSize(6, ConvertUtils.sp2px(14));
        mLineSelectedColor = ta.getColor(2, ColorUtils.getColor(R.color.color_e83f3c));
        mTextSelectedColor = ta.getColor(5, ColorUtils.getColor(R.color.color_black_3));
        mSelectedStep = ta.getInt(4, 0);
        ta.recycle();


        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(mDefaultColor);
        mPaint.setStrokeWidth(mLineHeight);

        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSelectedPaint.setColor(mLineSelectedColor);
        mSelectedPaint.setStrokeWidth(mLineHeight);


        mWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWhitePaint.setStyle(Paint.Style.STROKE);
        mWhitePaint.setColor(Color.WHITE);
        mWhitePaint.setStrokeWidth(DP_2);

        mLinePointPath = new Path();

        mSelectedPath = new Path();

    }

    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public StepView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);

    }

    public int getSelectedStep() {
        return mSelectedStep;
    }

    public void setSelectedStep(int step) {
        this.mSelectedStep = step;
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Each side gets 24dp on top of its padding; this sets where the outer edges of the first
        // and last dots fall.
        left = getPaddingLeft() + ConvertUtils.dp2px(24);

        right = getPaddingRight() + ConvertUtils.dp2px(24);

        top = getPaddingTop();

        bottom = getPaddingBottom();

        // Spacing between dot centres. Example at density 3 with no padding: width 1080, left =
        // right = 72, radius 24 and four labels give (1080 - 144 - 48) / 3 = 296, so the dots
        // centre at 96, 392, 688 and 984. At least two labels are needed, or the divisor is zero.
        mLineWidth = (mWidth - left - right - mPointRadius * 2) / (mStepValueList.length - 1);


        drawPointAndLine(canvas);

        drawText(canvas);

    }

    /**
     * Sums the text height, vertical padding, dot diameter and 8dp. onMeasure keeps the
     * parent-measured width but always replaces the height with this value.
     */
    private int measureHeight() {
        float diff = -mTextPaint.ascent() + mTextPaint.descent();
        return (int) diff + getPaddingTop() + getPaddingBottom() + mPointRadius * 2 + ConvertUtils.dp2px(8);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), measureHeight());

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        mCenterY = h / 2;
    }


}
