/*
 * Callback for a wheel that has settled from one item index to another.
 */
package com.veltevik.frame.ui.view.wheelviewtwo;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
