/*
 * Declares building a View and updating its UI with the item at a position.
 */
package com.veltevik.frame.ui.view.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T>{
    View createView(Context context);
    void UpdateUI(Context context, int position, T data);
}
