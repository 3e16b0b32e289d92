package com.veltevik.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tag text in a rounded border of the text colour; setContent fills the tag with a colour and
 * turns the text white.
 */
public class BorderTextView extends AppCompatTextView {

    private final GradientDrawable border = new GradientDrawable();
    private final int strokeWidth;

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = Math.max(1, Math.round(density));
        border.setCornerRadius(3 * density);
        border.setStroke(strokeWidth, getCurrentTextColor());
        setBackground(border);
    }

    public void setContent(int color) {
        border.setColor(color);
        border.setStroke(strokeWidth, color);
        setTextColor(Color.WHITE);
    }
}
