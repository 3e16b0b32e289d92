/*
 * Shows one of four status panels (loading, no network, error, no data) inflated from
 * R.layout.loading into this FrameLayout. Each show method makes its own panel VISIBLE and the
 * other three GONE, so after any show call exactly one panel is visible. Taps on the no-network,
 * error and no-data panels go to the OptListener if one is set; the loading panel has no click
 * handler. hide() sets this whole view GONE, while the show methods change only the inner panels.
 */
package com.veltevik.frame.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

public class LoadingView extends FrameLayout {
    private Context context;
    private RelativeLayout rlLoading, rlNoNet, rlError, rlNoData;
    private OptListener optListener;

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
        // Inflated with a null parent and then attached with addView below; the casts require
        // these ids to be RelativeLayouts in that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.loading, null);
        rlLoading = (RelativeLayout) view.findViewById(R.id.rl_loading);
        rlNoNet = (RelativeLayout) view.findViewById(R.id.rl_no_net);
        rlError = (RelativeLayout) view.findViewById(R.id.rl_error);
        rlNoData = (RelativeLayout) view.findViewById(R.id.rl_no_data);

        // optListener is read at click time, so setOptListener works whether it is called before
        // or after init. The handler passes the clicked panel v and an empty string, so the
        // listener tells the panels apart by v.
        rlNoNet.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                if (null != optListener) {
                    optListener.onOptClick(v, "");
                }
            }
        });
        rlError.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                if (null != optListener) {
                    optListener.onOptClick(v, "");
                }
            }
        });
        rlNoData.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                if (null != optListener) {
                    optListener.onOptClick(v, "");
                }
            }
        });
        addView(view);
    }

    public void showLoading() {
        rlLoading.setVisibility(VISIBLE);
        rlNoNet.setVisibility(GONE);
        rlError.setVisibility(GONE);
        rlNoData.setVisibility(GONE);
    }

    public void showNoNet() {
        rlLoading.setVisibility(GONE);
        rlNoNet.setVisibility(VISIBLE);
        rlError.setVisibility(GONE);
        rlNoData.setVisibility(GONE);
    }

    public void showError() {
        rlLoading.setVisibility(GONE);
        rlNoNet.setVisibility(GONE);
        rlError.setVisibility(VISIBLE);
        rlNoData.setVisibility(GONE);
    }

    public void showNoData() {
        rlLoading.setVisibility(GONE);
        rlNoNet.setVisibility(GONE);
        rlError.setVisibility(GONE);
        rlNoData.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public OptListener getOptListener() {
        return optListener;
    }

    /**
     * Null is allowed; panel clicks are then ignored.
     */
    public void setOptListener(OptListener optListener) {
        this.optListener = optListener;
    }
}
