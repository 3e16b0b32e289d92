/*
 * A ViewPager whose swiping can be switched off. While isScroll is false, which is the default,
 * both touch hooks return false, so the pager neither intercepts nor handles gestures and touches
 * pass through to its pages. Page changes then happen only from code.
 */
package com.veltevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean isScroll = false;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing true restores normal ViewPager dragging.
     */
    public void setScroll(boolean isScroll){
        this.isScroll = isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isScroll){
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isScroll){
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    /**
     * Every single-argument call jumps to the page without the smooth-scroll animation.
     */
    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }
}
