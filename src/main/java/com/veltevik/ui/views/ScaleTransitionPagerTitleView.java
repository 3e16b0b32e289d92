package com.veltevik.ui.views;

import android.content.Context;

import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title drawn at full size while its page is selected and shrunk to MIN_SCALE otherwise.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected() {
        super.onDeselected();
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
