/*
 * A ScrollView that never takes touch gestures away from its children.
 */
package com.veltevik.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScroView extends ScrollView {
    private int slop;
    private int touch;

    public MyScroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScroView(Context context) {
        super(context);
    }

    // 不拦截触摸事件，交给子View处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means a child keeps the gesture even after it turns into a drag. The
        // view scrolls only when touches reach its own onTouchEvent.
        return false;
    }

}
