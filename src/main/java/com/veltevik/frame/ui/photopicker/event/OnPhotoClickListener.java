/*
 * Click callback passing the view, its position and the showCamera flag.
 */
package com.veltevik.frame.ui.photopicker.event;

import android.view.View;

public interface OnPhotoClickListener {
    void onClick(View v, int position, boolean showCamera);
}
