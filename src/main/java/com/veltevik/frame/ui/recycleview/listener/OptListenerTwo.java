/*
 * Receives a click on a view plus two objects supplied by the caller.
 */
package com.veltevik.frame.ui.recycleview.listener;

import android.view.View;

public interface OptListenerTwo {
    void onOptClickTwo(View view, Object one, Object two);
}
