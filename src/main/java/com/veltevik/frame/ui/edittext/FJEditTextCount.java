/*
 * Stacks a multi-line EditText over a right-aligned counter in a vertical layout and updates the
 * counter on every text change. The maximum becomes an input limit only when show() runs, so the
 * fluent setup must end with show().
 */
package com.veltevik.frame.ui.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text box with a "typed/maximum" counter under it. Set it up with
 * setLength(n).setEtHint(hint).show().
 */
public class FJEditTextCount extends LinearLayout {
    private final TextView counter;
    private final EditText editText;
    /**
     * Both the counter's maximum and the input limit; 0 until setLength.
     */
    private int length;

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        counter = new TextView(context);
        counter.setGravity(Gravity.END);
        editText = new EditText(context) {
            @Override
            protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
                // Runs for typing and for setText alike, so the counter follows any change.
                showCount(text.length());
            }
        };
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(5);
        addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(counter, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void showCount(int typed) {
        counter.setText(typed + "/" + length);
    }

    public FJEditTextCount setLength(int length) {
        this.length = length;
        return this;
    }

    public FJEditTextCount setEtHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public void show() {
        // setFilters replaces any filters already on the box. The limit holds back new input but
        // does not trim text that is already longer: with length 200, typing stops at 200/200.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        // Shows the count at once, e.g. 0/200 for an empty box, before any change.
        showCount(editText.length());
    }

    public String getText() {
        return editText.getText().toString();
    }
}
