/*
 * A CheckBox whose change listener receives the SmoothCheckBox itself rather than a plain
 * CompoundButton.
 */
package com.veltevik.frame.ui.view.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SmoothCheckBox extends CheckBox {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // The framework listener is wrapped so the callback gets this view. The wrapper replaces
        // any listener set earlier through the superclass method.
        super.setOnCheckedChangeListener((button, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }

    /**
     * false: a tap no longer toggles the box; setChecked still does.
     */
    public void setCanClick(boolean canClick) {
        setClickable(canClick);
    }
}
