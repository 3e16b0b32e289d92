package com.veltevik.frame.ui.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.veltevik.R;

/**
 * Wraps its content (the children given in XML) and shows, in its place, the loading, empty,
 * error or no-network view of the "loading" layout. A tap on the empty, error or no-network view
 * (rl_no_data, rl_error, rl_no_net) calls refreshClick.
 */
public class StateLayout extends FrameLayout {
    private View states;
    private View loading;
    private View noNet;
    private View error;
    private View noData;
    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        states = LayoutInflater.from(getContext()).inflate(R.layout.loading, this, false);
        loading = states.findViewById(R.id.rl_loading);
        noNet = states.findViewById(R.id.rl_no_net);
        error = states.findViewById(R.id.rl_error);
        noData = states.findViewById(R.id.rl_no_data);
        OnClickListener refresh = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.refreshClick();
                }
            }
        };
        noNet.setOnClickListener(refresh);
        error.setOnClickListener(refresh);
        noData.setOnClickListener(refresh);
        addView(states);
        showContentView();
    }

    public void setRefreshListener(OnViewRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void showContentView() {
        show(null);
    }

    public void showLoadingView() {
        show(loading);
    }

    public void showEmptyView() {
        show(noData);
    }

    public void showErrorView() {
        show(error);
    }

    public void showNoNetworkView() {
        show(noNet);
    }

    /**
     * Shows the given state view over nothing, or the content when it is null.
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != states) {
                child.setVisibility(state == null ? VISIBLE : GONE);
            }
        }
        states.setVisibility(state == null ? GONE : VISIBLE);
        for (View view : new View[]{loading, noNet, error, noData}) {
            view.setVisibility(view == state ? VISIBLE : GONE);
        }
    }

    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }
}
