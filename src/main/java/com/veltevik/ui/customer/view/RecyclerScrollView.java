/*
 * A ScrollView that takes over a drag once the finger has moved vertically past the system touch
 * slop. This stops child views such as lists from keeping a vertical gesture that should scroll
 * this view. Horizontal movement and short moves are left to the default interception rules.
 */
package com.veltevik.ui.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollView extends ScrollView {
    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSlop(context);
    }

    private int slop;
    private int touchY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates, so scrolling this view during the gesture does
                // not shift the reference point.
                touchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 24px, a 30px vertical move returns true. The rest of the gesture
                // then goes to this view's onTouchEvent, and the child gets a cancel.
                if (Math.abs((int) ev.getRawY() - touchY) > slop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void setSlop(Context context) {
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
