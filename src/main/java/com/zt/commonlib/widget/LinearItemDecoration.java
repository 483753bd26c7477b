/*
 * Sizes and paints divider lines between RecyclerView items for GridLayoutManager and
 * LinearLayoutManager. getItemOffsets reserves the space around each item, and onDraw paints
 * rectangles into that space. Both read the same overridable per-position hooks (line widths,
 * paddings, colour, isDraw) and the showStart, showEnd and showBorder flags, so the reserved space
 * and the painted lines follow the same rules. The chainable setters at the end only write fields,
 * and the next offset or draw pass reads them.
 */
package com.zt.commonlib.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * description ：分割线样式
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Shared by every line. In the linear branch of onDraw its colour is reset from getColor
     * before each rectangle, so the constructor colour is only the default that getColor returns.
     */
    public Paint mPaint;
    public int mPaddingLeft = 0;
    public int mPaddingRight = 0;
    public int mPaddingTop = 0;
    public int mPaddingBottom = 0;
    /**
     * mLineWidthH is the thickness of horizontal lines, used as top and bottom offsets;
     * mLineWidthV is the thickness of vertical lines, used as left and right offsets.
     */
    public int mLineWidthH = 1;
    public int mLineWidthV = 1;
    /**
     * One rectangle is overwritten for every line drawn in onDraw.
     */
    public Rect drawRect = new Rect();
    /**
     * showStart adds a line before position 0 and showEnd keeps the line after the last position;
     * both are read only by the linear branches. showBorder adds outer edges in the grid offsets.
     */
    public boolean showStart = false;
    public boolean showEnd = false;
    public boolean showBorder = false; //横纵向都有效

    public LinearItemDecoration() {
        this(0);
    }

    public LinearItemDecoration(@ColorInt int color) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    private int getItemCount(RecyclerView.Adapter adapter) {
        int itemCount = adapter.getItemCount();
        if (adapter instanceof BaseQuickAdapter) {
            itemCount -= ((BaseQuickAdapter) adapter).getHeaderLayoutCount() + ((BaseQuickAdapter) adapter).getFooterLayoutCount();
        }
        return itemCount;
    }

    /**
     * Layout managers other than staggered and linear, including none, count as vertical.
     * GridLayoutManager subclasses LinearLayoutManager, so the second branch covers it.
     */
    private boolean isVertical(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;

        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        }
        return true;
    }

    /**
     * GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it. Any
     * other layout manager gets no offsets.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int vertical = getLineWidthV(position, false);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            int itemCount = layoutManager.getItemCount();
            int horizontal = getLineWidthH(position, false);
            // True unless the position sits in the last row or column. With 7 items and 3 spans
            // there are (7+2)/3 = 3 rows, so positions below (3-1)*3 = 6 get the trailing offset.
            // showBorder forces it on for every item.
            boolean isBottom = showBorder || position < (((itemCount + spanCount - 1) / spanCount - 1) * spanCount);
            // 只有是同一方向上的最后一个item才不需要绘制

            if (isVertical(parent)) {
                // With a border only the first row, positions below spanCount, also gets the
                // leading edge.
                if (showBorder && position < spanCount) {//顶部和底部有边框，才需要绘制顶部
                    outRect.top = horizontal;
                }

                if (isBottom) {
                    outRect.bottom = horizontal;
                }
                // Splits the vertical line width between neighbouring columns so every column
                // loses the same width. With vertical=12 and 3 spans, columns 0, 1 and 2 get
                // left/right 0/8, 4/4 and 8/0, so each gap adds up to 8+4 = 12.
                int way = position % spanCount;
                if (showBorder) {
                    // With a border, the same 12 and 3 spans gives 12/4, 8/8 and 4/12. The outer
                    // edges get the full width and each column totals 16.
                    outRect.left = vertical * (spanCount - way) / spanCount;
                    outRect.right = vertical * (way + 1) / spanCount;

                } else {
                    outRect.left = vertical * way / spanCount;
                    outRect.right = vertical * (spanCount - way - 1) / spanCount;
                }
            } else { //横向滚动
                // In horizontal scrolling the spans are rows, so the same split is applied to top
                // and bottom using the horizontal line width.
                int way = position % spanCount;
                if (showBorder) {
                    outRect.top = horizontal * (spanCount - way) / spanCount;
                    outRect.bottom = horizontal * (way + 1) / spanCount;
                } else {
                    outRect.top = horizontal * way / spanCount;
                    outRect.bottom = horizontal * (spanCount - way - 1) / spanCount;
                }

                if (showBorder && position < spanCount) {  //左右方向显示边角才需要绘制左出边角
                    outRect.left = vertical;
                }
                if (isBottom) {
                    outRect.right = vertical;
                }
            }

        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // 判断是否应该绘制分割线
            if (!isDraw(position)) {
                return;
            }
            // Unless showEnd, the last adapter position gets no trailing offset. With 5 items,
            // positions 0 to 3 get one.
            if (position < parent.getAdapter().getItemCount() - (!showEnd ? 1 : 0)) {
                if (isVertical(parent)) {
                    // A leading offset is reserved only for position 0 and only when showStart is
                    // set, matching the extra line onDraw paints above or left of it.
                    int start = position == 0 && showStart ? getLineWidthH(position, true) : 0;
                    outRect.set(0, start, 0, getLineWidthH(position, false));

                } else {
                    int start = position == 0 && showStart ? getLineWidthV(position, true) : 0;
                    outRect.set(start, 0, getLineWidthV(position, false), 0);
                }
            }
        }
    }

    /**
     * Per-position hooks for subclasses. isStart is true when the leading line before position 0
     * is being sized or drawn. The defaults return the fields set by the builders.
     */
    public int getPaddingLeft(int position, boolean isStart) {
        return mPaddingLeft;
    }

    public int getPaddingRight(int position, boolean isStart) {
        return mPaddingRight;
    }

    public int getPaddingTop(int position) {
        return mPaddingTop;
    }

    public int getPaddingBottom(int position) {
        return mPaddingBottom;
    }

    public int getLineWidthH(int position, boolean isStart) {
        return mLineWidthH;
    }

    public int getLineWidthV(int position, boolean isStart) {
        return mLineWidthV;
    }

    public int getColor(int position, boolean isStart) {
        return mPaint.getColor();
    }

    /**
     * 判断某个位置是否应该绘制分割线
     *
     * @param position item的位置
     * @return true 绘制分割线，false 不绘制
     */
    public boolean isDraw(int position) {
        return true;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        // Adapter count without footers. getChildAt returns null past the last child, and the
        // null check skips those.
        int childCount = parent.getAdapter().getItemCount();
        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            childCount -= ((BaseQuickAdapter) parent.getAdapter()).getFooterLayoutCount();
        }
        // 只在RecyclerView的padding以内绘制
        c.save();
        // Clipping after save keeps lines out of the RecyclerView's own padding area. The restore
        // at the end undoes it.
        c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        if (parent.getLayoutManager() instanceof GridLayoutManager) {

            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            int itemCount = layoutManager.getItemCount();
            for (int index = 0; index < childCount; index++) {
                final View child = parent.getChildAt(index);
                if (child == null) {
                    continue;
                }
                int position = parent.getChildAdapterPosition(child);
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // isBottom means not in the last row, using the same row count as getItemOffsets.
                // isRight means not in the last span: with 3 spans, position%3 of 0 or 1.
                boolean isBottom = position < (((itemCount + spanCount - 1) / spanCount - 1) * spanCount);
                boolean isRight = position % spanCount < spanCount - 1;
                int vertical = getLineWidthV(position, false);

                // The horizontal line goes under items of every row but the last in a vertical
                // grid, and under items of every span but the last in a horizontal grid.
                if ((isVertical(parent) && isBottom) || (!isVertical(parent) && isRight)) {
                    int cornerExtension = 0;
                    // Where a vertical line also follows, the horizontal line is lengthened by the
                    // vertical width so the crossing corner is filled.
                    if (isVertical(parent) ? isRight : isBottom) {
                        cornerExtension = vertical;
                    }
                    int startX = child.getLeft() + getPaddingLeft(position, false);
                    int stopX = child.getRight() + cornerExtension - getPaddingRight(position, false);
                    // The line starts below the child's bottom margin, inside the offset reserved
                    // by getItemOffsets.
                    int startY = child.getBottom() + params.bottomMargin;
                    int stopY = startY + getLineWidthH(position, false);
                    //left, top, right, bottom
                    drawRect.set(startX, startY, stopX, stopY);
                    c.drawRect(drawRect, mPaint);
                }
                if ((isVertical(parent) && isRight) || (!isVertical(parent) && isBottom)) {
                    int startX = child.getRight() + params.rightMargin;
                    int stopX = startX + vertical;
                    int startY = child.getTop() + getPaddingTop(position);
                    int stopY = child.getBottom() - getPaddingBottom(position);
                    //left, top, right, bottom
                    drawRect.set(startX, startY, stopX, stopY);
                    c.drawRect(drawRect, mPaint);
                }

            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            boolean vertical = isVertical(parent);
            // The last adapter position is left out unless showEnd.
            for (int index = 0; index < parent.getChildCount(); index++) {
                final View child = parent.getChildAt(index);
                if (child == null) {
                    continue;
                }
                int position = parent.getChildAdapterPosition(child);
                // 判断是否应该绘制分割线
                if (!isDraw(position) || position >= childCount - (!showEnd ? 1 : 0)) {
                    continue;
                }
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int startX, stopX, startY, stopY;

                //item的位置+padding+分割线高度+margin（仅底部格式）
                if (vertical) {

                    startX = child.getLeft() + getPaddingLeft(position, false);
                    stopX = child.getRight() - getPaddingRight(position, false);
                    startY = child.getBottom() + params.bottomMargin;
                    stopY = startY + getLineWidthH(position, false);
                } else {
                    startX = child.getRight() + params.rightMargin;
                    stopX = startX + getLineWidthV(position, false);
                    startY = child.getTop() + getPaddingTop(position);
                    stopY = child.getBottom() - getPaddingBottom(position);
                }
                //left, top, right, bottom
                drawRect.set(startX, startY, stopX, stopY);
                // getColor can vary per position; its default returns the paint's current colour,
                // so the colour stays unchanged.
                mPaint.setColor(getColor(position, false));
                c.drawRect(drawRect, mPaint);

                if (position == 0 && showStart) { //显示首位的分割线，方便做上下滚动
                    if (vertical) {

                        startX = child.getLeft() + getPaddingLeft(position, true);
                        stopX = child.getRight() - getPaddingRight(position, true);
                        // The leading line sits just above the first child, in the top offset
                        // reserved for position 0 when showStart is set.
                        startY = child.getTop() - getLineWidthH(position, true);
                        stopY = startY + getLineWidthH(position, true);
                    } else {
                        // In a horizontal list only the x range changes; startY and stopY keep the
                        // padded child height computed for the trailing line just above.
                        startX = child.getLeft() - getLineWidthV(position, true);
                        stopX = startX + getLineWidthV(position, true);
                    }
                    //left, top, right, bottom
                    drawRect.set(startX, startY, stopX, stopY);
                    mPaint.setColor(getColor(position, true));
                    c.drawRect(drawRect, mPaint);
                }

            }
        }
        c.restore();
    }

    /**
     * Builders only assign fields and return this so calls can be chained.
     */
    public LinearItemDecoration showStart(boolean show) {
        showStart = show;
        return this;
    }

    public LinearItemDecoration showEnd(boolean show) {
        showEnd = show;
        return this;
    }

    public LinearItemDecoration showBorder(boolean show) {
        showBorder = show;
        return this;
    }

    /**
     * Sets both horizontal and vertical line thickness to the same value.
     */
    public LinearItemDecoration lineWidth(int width) {
        mLineWidthH = width;
        mLineWidthV = width;
        return this;
    }

    public LinearItemDecoration lineWidthH(int height) {
        mLineWidthH = height;
        return this;
    }

    public LinearItemDecoration lineWidthV(int width) {
        mLineWidthV = width;
        return this;
    }

    public LinearItemDecoration paddingHorizontal(int padding) {
        mPaddingRight = mPaddingLeft = padding;
        return this;
    }

    public LinearItemDecoration paddingLeft(int padding) {
        mPaddingLeft = padding;
        return this;
    }

    public LinearItemDecoration paddingRight(int padding) {
        mPaddingRight = padding;
        return this;
    }

    public LinearItemDecoration paddingVertical(int padding) {
        mPaddingTop = mPaddingBottom = padding;
        return this;
    }

    public LinearItemDecoration paddingTop(int padding) {
        mPaddingTop = padding;
        return this;
    }

    public LinearItemDecoration paddingBottom(int padding) {
        mPaddingBottom = padding;
        return this;
    }
}
