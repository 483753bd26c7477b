/*
 * Shows TextView text rotated a quarter turn. onMeasure lays out the text against swapped size
 * specs and then swaps the measured dimensions. onDraw rotates the canvas so that layout runs
 * along the view's height. topDown picks clockwise or anticlockwise rotation.
 */
package com.zt.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    private boolean topDown = true;
    public Shader shader = new LinearGradient(0, 0, 100, 0, new int[]{0xFF00FF00, 0xFFFF0000}, new float[]{0, 1}, Shader.TileMode.CLAMP);

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        final int gravity = getGravity();
        // Bottom vertical gravity from XML switches the text to read bottom-up and is replaced by
        // TOP, keeping the horizontal gravity bits.
        if (Gravity.isVertical(gravity)
                && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else {
            topDown = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        canvas.save();

        if (topDown) {
            // Moves the origin to the top-right and turns clockwise so the text reads downward;
            // otherwise the origin goes to the bottom-left and turns anticlockwise.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        // The text layout does not include padding, so the canvas is offset by the compound and
        // extended padding first.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the height spec as width lays the text out along the view's height. The result
        // is then swapped back into width and height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    public void setTopDown(boolean topDown) {
        this.topDown = topDown;
        invalidate();
    }
}
