/*
 * A FrameLayout that inflates one layout holding four panels (loading, no network, error and no
 * data) and shows one panel at a time. Taps on each of the three non-loading panels go to an
 * optional OptListener, with an empty string as the second argument. showLoading also makes the
 * whole view visible. showNoNet, showError and showNoData only switch panels, so call show() first
 * if hide() ran earlier.
 */
package com.veltevik.frame.ui.view.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

/**
 * 加载状态视图  由加载中，无网络，错误，没数据组成
 */

public class LoadingView extends FrameLayout {

    private Context        context;
    private RelativeLayout rlLoading;
    private RelativeLayout rlError;
    private RelativeLayout rlNoNet;
    private RelativeLayout rlNoData;
    private OptListener    optListener;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // addView at the end of init attaches it to this view.
        View view = LayoutInflater.from(context).inflate(R.layout.loading, null);
        // These lookups assume R.layout.loading defines all four ids; a missing id leaves a null
        // field, and the setOnClickListener calls below then throw.
        rlLoading = (RelativeLayout) view.findViewById(R.id.rl_loading);
        rlNoNet = (RelativeLayout) view.findViewById(R.id.rl_no_net);
        rlError = (RelativeLayout) view.findViewById(R.id.rl_error);
        rlNoData = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        // optListener is read when the click happens, not when the listener is created, so
        // setOptListener can be called after construction and still take effect.
        rlNoNet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null)
                    optListener.onOptClick(v, "");
            }
        });
        rlError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null)
                    optListener.onOptClick(v, "");
            }
        });
        rlNoData.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null)
                    optListener.onOptClick(v, "");

            }
        });
        addView(view);
    }

    /***
     * 显示加载动画
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        rlLoading.setVisibility(VISIBLE);
        rlNoNet.setVisibility(GONE);
        rlError.setVisibility(GONE);
        rlNoData.setVisibility(GONE);

    }


    /***
     * 显示没有网络
     */
    public void showNoNet() {
        rlLoading.setVisibility(GONE);
        rlNoNet.setVisibility(VISIBLE);
        rlError.setVisibility(GONE);
        rlNoData.setVisibility(GONE);
    }


    /***
     * 显示错误
     */
    public void showError() {
        rlLoading.setVisibility(GONE);
        rlNoNet.setVisibility(GONE);
        rlError.setVisibility(VISIBLE);
        rlNoData.setVisibility(GONE);

    }


    /***
     * 显示没有数据
     */
    public void showNoData() {
        rlLoading.setVisibility(GONE);
        rlNoNet.setVisibility(GONE);
        rlError.setVisibility(GONE);
        rlNoData.setVisibility(VISIBLE);

    }

    /**
     * Hides the whole view but keeps the panel visibilities, so show() brings back whichever panel
     * was last chosen.
     */
    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public OptListener getOptListener() {
        return optListener;
    }

    public void setOptListener(OptListener optListener) {
        this.optListener = optListener;
    }

}
