/*
 * Draws a column of index keys spread evenly over the view's height and maps a touch's y position
 * to one key. Each change of key is reported to the listener and echoed in the optional text view
 * until the finger lifts or the gesture is cancelled. The keys default to A–Z then "#" and can be
 * replaced with setIndexText. choose holds the highlighted index, which drawing and touch handling
 * share.
 */
package com.veltevik.ui.home.plan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The A-Z index beside a list: the letters stand in a column, and touching or dragging over one
 * tells the listener that letter and shows it in the text view given by setTextView until the
 * finger lifts.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private List<String> letters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no key is highlighted; it is set back to -1 when the finger lifts or the gesture is
     * cancelled.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexText(List<String> indexText) {
        // The keys are copied into a new list, so later changes to the caller's list do not alter
        // them.
        letters = new ArrayList<>(indexText);
        invalidate();
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
        textView.setVisibility(INVISIBLE);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / letters.size();
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.7f));
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.rgb(0xAD, 0x1F, 0x26) : Color.DKGRAY);
            // The CENTER alignment centres the text horizontally; subtracting half of ascent plus
            // descent moves the baseline so each glyph's middle sits at its cell's middle. With
            // height 540 and 27 keys, each cell is 20 px and key 2 is centred at y = 50.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With height 540 and 27 keys, a touch at y = 105 gives 105 / 540 × 27 = 5.25, truncated
        // to 5, the sixth key. Dragging above or below the view gives an index out of range, which
        // is ignored and leaves choose as it was.
        int index = (int) (event.getY() / getHeight() * letters.size());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < letters.size()) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(index));
            }
            if (textView != null) {
                textView.setText(letters.get(index));
                textView.setVisibility(VISIBLE);
            }
        }
        invalidate();
        return true;
    }
}
