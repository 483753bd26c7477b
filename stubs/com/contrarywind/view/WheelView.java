// Stands in for Android-PickerView's wheel (com.contrarywind:wheelview), which the package
// registries here do not serve. Written for this project: only the members the app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items with the current one in the middle row.
 * <ul>
 *   <li>{@link #setCurrentItem} moves the wheel in code (no callback); an index outside the
 *   items is clamped.</li>
 *   <li>Dragging moves the wheel; when the finger lifts it settles on the nearest item (wrapping
 *   round when cyclic) and the listener gets that index.</li>
 *   <li>The label is drawn after the middle item; the middle item is drawn dark, the others
 *   grey.</li>
 * </ul>
 */
public class WheelView extends View {
    /** How the lines around the middle row are drawn. */
    public enum DividerType { FILL, WRAP, CIRCLE }

    private int centerColor = 0xFF2A2A2A;
    private int outerColor = 0xFFA8A8A8;
    private int dividerColor = Color.LTGRAY;
    private DividerType dividerType = DividerType.FILL;
    private boolean alphaGradient;
    private boolean centerLabel = true;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private String label;
    private boolean cyclic = true;
    private int itemsVisible = 11;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Drag distance not yet turned into whole items, in px (positive = finger moved up). */
    private float offset;
    private final GestureDetector gestures;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                offset += dy;
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        int count = itemCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int visibleCount) {
        // Odd, so the current item has a middle row.
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = Math.max(1.0f, lineSpacingMultiplier);
        requestLayout();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
            requestLayout();
        }
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        outerColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    /** Items fade the farther they are from the middle row. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** true: the label only beside the middle item; false: beside every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    /** Turns the drag into a whole number of items and reports where the wheel stopped. */
    private void settle() {
        int count = itemCount();
        int steps = Math.round(offset / itemHeight());
        offset = 0;
        if (count == 0) {
            invalidate();
            return;
        }
        int target = currentItem + steps;
        if (cyclic) {
            target = ((target % count) + count) % count;
        } else {
            target = Math.max(0, Math.min(target, count - 1));
        }
        currentItem = target;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        if (count == 0) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = itemsVisible / 2 + 1;
        int shift = (int) (offset / h);
        float rest = offset - shift * h;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + shift + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h - rest;
            boolean center = i == 0;
            paint.setColor(center ? centerColor : outerColor);
            if (alphaGradient && !center) {
                paint.setAlpha(Math.max(40, 255 - 255 * Math.abs(i) / (half + 1)));
            }
            String text = String.valueOf(adapter.getItem(index));
            if (label != null && (center || !centerLabel)) text = text + label;
            canvas.drawText(text, x, y + baselineShift, paint);
        }
        paint.setColor(dividerColor);
        if (dividerType == DividerType.CIRCLE) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x, centerY, h / 2, paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            // WRAP keeps the lines to the middle item's width.
            float inset = dividerType == DividerType.WRAP
                    ? Math.max(0, (getWidth() - paint.measureText(String.valueOf(adapter.getItem(currentItem)))) / 2 - 8) : 0;
            canvas.drawLine(inset, centerY - h / 2, getWidth() - inset, centerY - h / 2, paint);
            canvas.drawLine(inset, centerY + h / 2, getWidth() - inset, centerY + h / 2, paint);
        }
    }
}
