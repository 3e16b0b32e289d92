/*
 * Keeps a clear icon as the right compound drawable while showDelete is on and the text is not
 * empty, rechecking on every text change. Releasing a touch over the icon's area empties the text.
 */
package com.veltevik.frame.ui.view.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear button at its right end while it holds text.
 */
public class CleanableEditText extends EditText {
    private final Drawable delete;
    private boolean showDelete = true;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        delete = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is sized to the text size in pixels in both directions.
        int size = (int) getTextSize();
        delete.setBounds(0, 0, size, size);
        updateDelete();
    }

    public void setIfShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        updateDelete();
    }

    private boolean deleteShown() {
        return showDelete && length() > 0;
    }

    private void updateDelete() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], deleteShown() ? delete : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged can run inside the superclass constructor, before delete is assigned.
        if (delete != null) {
            updateDelete();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon area is measured from the right edge inside the padding: with width 600, right
        // padding 20 and a 40 px icon, a release at any x above 540 clears.
        if (event.getAction() == MotionEvent.ACTION_UP && deleteShown()
                && event.getX() > getWidth() - getPaddingRight() - delete.getBounds().width()) {
            // Clearing fires onTextChanged, which hides the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
