/*
 * Appends one InputFilter to the filters already set, so existing limits such as a maximum length
 * keep working.
 */
package com.veltevik.frame.ui.view.editext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

/**
 * An EditText that drops emoji and other symbol characters from what is typed or pasted.
 */
public class MyExpressionEditext extends EditText {

    public MyExpressionEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] filters = getFilters();
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                // Characters outside the Basic Multilingual Plane arrive as surrogate pairs, so
                // both halves are dropped; OTHER_SYMBOL covers symbols that take a single char.
                if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                    kept.append(source.charAt(i));
                }
            }
            // Returning null keeps the input as typed; otherwise the filtered text replaces it, so
            // a surrogate pair typed between two letters inserts only the two letters.
            return kept.length() == end - start ? null : kept;
        };
        setFilters(all);
    }
}
