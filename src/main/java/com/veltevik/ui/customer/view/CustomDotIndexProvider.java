/*
 * Gives ImageWatcher a dot page indicator, centered at the bottom of the viewer. The first page
 * change after each initialView call builds one dot per image and highlights the current page;
 * later changes only move the highlight. Grey marks normal dots and yellow marks the selected one.
 */
package com.veltevik.ui.customer.view;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import byc.imagewatcher.ImageWatcher;

import com.veltevik.R;

import java.util.List;

public class CustomDotIndexProvider implements ImageWatcher.IndexProvider {
    private IndicatorView indicatorView;
    private boolean initLayout;

    @Override
    public View initialView(Context context) {
        FrameLayout.LayoutParams lpWrapContent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lpWrapContent.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorView = new IndicatorView(context);
        indicatorView.setLayoutParams(lpWrapContent);
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Converts 50dp to pixels with rounding; at density 3.0, 150 + 0.5 truncates to 150px.
        lpWrapContent.setMargins(0, 0, 0, (int) (dm.density * 50 + 0.5));
        // Clearing the flag makes the first onPageChanged after a new indicator rebuild the dots
        // for the current list.
        initLayout = false;
        return indicatorView;
    }

    @Override
    public void onPageChanged(ImageWatcher vp, int position, List<Uri> dataList) {
        if (!initLayout) {
            initLayout = true;
            indicatorView.reset(dataList.size(), position, R.drawable.b_gray_dcdcdc_oval, R.drawable.b_yellow_ffb100_oval);
        } else {
            indicatorView.select(position, R.drawable.b_gray_dcdcdc_oval, R.drawable.b_yellow_ffb100_oval);
        }
    }
}
