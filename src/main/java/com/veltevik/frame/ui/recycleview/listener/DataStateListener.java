package com.veltevik.frame.ui.recycleview.listener;

/**
 * state: 1 network error, 2 no data, 3 request failed, 4 data shown.
 */
public interface DataStateListener {
    void onDataState(int state);
}
