/*
 * Provides a ViewPager whose swipe paging can be switched off, plus an adapter that shows a fixed
 * list of views as pages. While dragging is off, both touch overrides return false, so the pager
 * neither intercepts touches nor handles its own. The adapter adds a page's view in
 * instantiateItem, removes it in destroyItem and returns the view itself as the page key.
 */
package com.zt.commonlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"UseSparseArrays", "ClickableViewAccessibility"})
public class SingleViewPager extends ViewPager {
    public static class SingleViewAdapter extends PagerAdapter {
        private List<? extends View> views = new ArrayList<>();

        public SingleViewAdapter(List<? extends View> views) {
            this.views = views;
        }

        /**
         * The container is cast to SingleViewPager, so this adapter works only when attached to
         * this class.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((SingleViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ((SingleViewPager) container).addView(views.get(position));
            // The page key is the view itself, which is why isViewFromObject compares by identity.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private boolean isDraggable = true;

    public SingleViewPager(Context context) {
        super(context);
    }

    public SingleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false leaves touches to the children instead of starting a page drag.
        if (!isDraggable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDraggable) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setDraggable(boolean draggable) {
        isDraggable = draggable;
    }
}
