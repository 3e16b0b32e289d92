/*
 * A TextView with a GradientDrawable background built from custom attributes: fill color, corner
 * radius, and a border drawn only when its width is positive. The fill color read from attributes
 * is kept in rtvBgColor. setBackgroungColor1 recolors the existing drawable while keeping its
 * radius and border.
 */
package com.veltevik.ui.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.veltevik.R;

public class RoundTextView extends AppCompatTextView {


    public int getRtvBgColor() {
        return rtvBgColor;
    }

    /**
     * Only stores the value; the background drawable is not repainted.
     */
    public void setRtvBgColor(int rtvBgColor) {
        this.rtvBgColor = rtvBgColor;
    }

    public int rtvBgColor;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.RoundTextView, defStyleAttr, 0);


        // Defaults are white, black and 0; a stroke is drawn only when its width is above 0.
        if (typedArray != null) {

            // 边框宽度
            final int strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderWidth, 0);

            // 边框颜色
             int normalStrokeColor = typedArray.getColor(R.styleable.RoundTextView_rtvBorderColor, Color.BLACK);


            // 圆角半径
            final float cornerRadius = typedArray.getDimension(R.styleable.RoundTextView_rtvRadius, 0);


            // 背景颜色
            rtvBgColor = typedArray.getColor(R.styleable.RoundTextView_rtvBgColor, Color.WHITE);

            // All attribute values are read into locals before the TypedArray is recycled, since
            // it must not be used afterwards.
            typedArray.recycle();

            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(rtvBgColor);
            drawable.setCornerRadius(cornerRadius);
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, normalStrokeColor);
            }


            setBackground(drawable);
        }

    }

    /**
     * Casts the current background, so it throws ClassCastException if the background was replaced
     * with another drawable type. It does not update rtvBgColor.
     */
    public void setBackgroungColor1(int color){
        GradientDrawable drawable= (GradientDrawable) this.getBackground();
        drawable.setColor(color);
    }


}
