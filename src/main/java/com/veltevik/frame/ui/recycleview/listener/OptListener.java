/*
 * Receives a click on a view plus one object supplied by the caller.
 */
package com.veltevik.frame.ui.recycleview.listener;

import android.view.View;

public interface OptListener {
    void onOptClick(View view, Object object);
}
