/*
 * Gives ImageWatcher a centered ImageView that plays a frame animation while an image loads. start
 * makes the view visible and runs the animation; stop halts the animation and removes the view
 * from layout with GONE.
 */
package com.veltevik.ui.customer.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcher;

import com.veltevik.R;

public class CustomLoadingUIProvider implements ImageWatcher.LoadingUIProvider {
    /**
     * One params instance is shared by every view this provider creates; initialView sets its
     * gravity on each call.
     */
    private final FrameLayout.LayoutParams lpCenterInParent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    @Override
    public View initialView(Context context) {
        ImageView iv = new ImageView(context);
        lpCenterInParent.gravity = Gravity.CENTER;
        iv.setLayoutParams(lpCenterInParent);
        iv.setImageResource(R.drawable.dice_action);
        return iv;
    }

    @Override
    public void start(View loadingView) {
        // The cast needs the view from initialView and the dice_action resource to resolve to an
        // AnimationDrawable, or it throws ClassCastException.
        loadingView.setVisibility(View.VISIBLE);
        ((AnimationDrawable) ((ImageView) loadingView).getDrawable()).start();
    }

    @Override
    public void stop(View loadingView) {
        ((AnimationDrawable) ((ImageView) loadingView).getDrawable()).stop();
        loadingView.setVisibility(View.GONE);
    }
}
