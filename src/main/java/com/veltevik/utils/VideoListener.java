/*
 * A callback for a click on a video view, passing an object along.
 */
package com.veltevik.utils;

import android.view.View;

public interface VideoListener {
    void onVideoClick(View view, Object object);
}
