/*
 * A ViewPager whose user swiping can be switched off with setPagingEnabled. When it is off, both
 * touch handlers return false, so the user cannot drag between pages, while code can still change
 * the page.
 */
package com.jalroza.edcr.tm.utils.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; pages can still be changed from code.
 */
public class AViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes like a plain one until set to false.
     */
    private boolean pagingEnabled = true;

    public AViewPager(Context context) {
        super(context);
    }

    public AViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is off, the && stops before super is called, so the drag is never handled.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches to the page's own children instead of taking them
        // for a swipe.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
