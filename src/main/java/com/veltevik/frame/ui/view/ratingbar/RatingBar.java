package com.veltevik.frame.ui.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows a grade as whole stars; the user can't change it.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
        setStepSize(1);
    }

    public void setStar(int star) {
        setRating(star);
    }
}
