/*
 * A horizontal row of equal-size dots marking the current page. reset rebuilds the dots for a
 * count and highlights one; select only swaps the drawables so a new index is highlighted. Dot
 * size, right margin and left padding all share one density-scaled size.
 */
package com.veltevik.ui.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {
    private final List<ImageView> dotList = new ArrayList<>();
    private final int size;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // 6dp rounded to pixels, for example 18px at density 3.0. The left padding matches each
        // dot's right margin, so the row is balanced.
        size = (int) (dm.density * 6 + 0.5);
        this.setPadding(size, 0, 0, 0);
    }

    public void reset(int count, int defaultSelect, int normal, int select) {
        if (count < 0) {
            count = 0;
        }
        // defaultSelect is clamped only from above. A value equal to count, or a negative one,
        // matches no dot. For example, count 3 with defaultSelect 5 becomes 3, and no dot is
        // highlighted.
        if (defaultSelect > count) {
            defaultSelect = count;
        }
        dotList.clear();
        this.removeAllViewsInLayout();
        // With zero or one item no dots are added, and select then returns early because dotList
        // is empty.
        if (count > 1) {
            LinearLayout.LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(0, 0, size, 0);
            for (int i = 0; i < count; i++) {
                ImageView iv = new ImageView(getContext());
                iv.setLayoutParams(lp);
                iv.setImageResource(i == defaultSelect ? select : normal);
                dotList.add(iv);
                this.addView(iv);
            }
        }
    }

    public void select(int index, int normal, int select) {
        if (dotList.size() == 0) {
            return;
        }
        // The index wraps, so 5 with 3 dots selects dot 2. A negative index stays negative under
        // Java's %, so no dot is highlighted.
        index %= dotList.size();
        for (int i = 0; i < dotList.size(); i++) {
            dotList.get(i).setImageResource(i == index ? select : normal);
        }
    }
}
