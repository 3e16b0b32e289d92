/*
 * Styles a text view as a round button: an oval background in one fixed colour, centred white
 * text, and an elevation of 6 dp converted to pixels by the screen density, so the shadow keeps
 * the same size across screens.
 */
package com.veltevik.ui.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 悬浮的圆形按钮
 */
public class FloatButton extends AppCompatTextView {

    public FloatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#F06292"));
        setBackground(circle);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setElevation(6 * getResources().getDisplayMetrics().density);
    }
}
