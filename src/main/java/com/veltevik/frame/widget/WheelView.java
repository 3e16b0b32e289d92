/*
 * Draws a column of adapter strings centred on the view's middle, with the item nearest the centre
 * larger, in black and between two lines. A drag moves a pixel offset, and each time the offset
 * passes half a row the current index steps and the offset wraps back. The current index and the
 * offset together give the scroll position. On release the offset resets, a tap moves the index by
 * its distance from the centre in rows, and onSelected fires if the index differs from the one at
 * touch-down. Subclasses restyle the wheel through line, textSize and selectedTextSize, and they
 * hook in by overriding onSelected.
 */
package com.veltevik.frame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A picker wheel: the adapter's items in a column, the selected one in the middle between two
 * lines. Drag to turn it, or tap an item to bring it to the middle; the listener hears of the
 * item the wheel settles on.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * setAdapter links an adapter to its wheel, so that notifyDataSetChanged can redraw it.
     */
    public abstract static class WheelAdapter {
        private WheelView wheel;

        protected abstract int getItemCount();

        protected abstract String getItem(int index);

        /**
         * Before setAdapter this does nothing. Otherwise it only redraws, and the current index is
         * clamped to the new count on the next draw or touch.
         */
        public void notifyDataSetChanged() {
            if (wheel != null) {
                wheel.invalidate();
            }
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint line = new Paint();
    protected float textSize, selectedTextSize;
    private final int touchSlop;
    /**
     * current may lie outside the item range after setCurrentItem, so every reader clamps it.
     * startIndex is the index at touch-down.
     */
    private int visibleItems = 5, current, startIndex;
    /**
     * offset is the drag in pixels beyond the current row. lastY is the y of the previous event
     * and downY the y at touch-down.
     */
    private float offset, lastY, downY;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        textSize = 14 * sp;
        selectedTextSize = 16 * sp;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        line.setColor(Color.LTGRAY);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        adapter.wheel = this;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * There is no range check and no selection callback here; the index is clamped when it is read
     * or drawn.
     */
    public void setCurrentItem(int index) {
        current = index;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        // With 3 items, a current value of 7 reads as 2, and with no items it reads as 0.
        return clamp(current);
    }

    protected void setVisibleItemCount(int count) {
        visibleItems = count;
        requestLayout();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int clamp(int index) {
        // With a count of 0 the inner min gives -1 and max lifts it to 0, so callers must check
        // the count themselves.
        return Math.max(0, Math.min(index, count() - 1));
    }

    private float itemHeight() {
        // Rows are twice the selected text size, so 16 sp at density 2 gives 32 px text and 64 px
        // rows.
        return selectedTextSize * 2;
    }

    /**
     * The user settled the wheel on another item.
     */
    protected void onSelected(int oldIndex, int index) {
        // Only onTouchEvent calls this, on release. Overriding subclasses call super to keep this
        // listener.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for visibleItems rows, so 5 rows of 64 px request 320 px, and
        // resolveSize then fits that to the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * visibleItems), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), cy = getHeight() / 2f;
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, line);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, line);
        int n = count();
        // Clamping here stops a list that shrank since the last call from being indexed past its
        // end.
        current = clamp(current);
        // One extra row is drawn on each side so that partly scrolled rows show; current 10 with 5
        // visible draws rows 7 to 13. With no items the loop runs zero times and getItem is never
        // called.
        for (int i = Math.max(0, current - visibleItems / 2 - 1); i <= Math.min(n - 1, current + visibleItems / 2 + 1); i++) {
            float y = cy + (i - current) * h + offset;
            // An item counts as selected while its centre lies within half a row of the middle, so
            // the highlight moves during a drag.
            boolean selected = Math.abs(y - cy) < h / 2;
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setColor(selected ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(adapter.getItem(i), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                current = clamp(current);
                startIndex = current;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each half row of drag steps the index and pulls the offset back by a full row:
                // with 64 px rows an offset of 40 becomes current-1 with an offset of -24. At the
                // first or last item the loops stop, so the offset keeps growing until release.
                while (offset > h / 2 && current > 0) {
                    current--;
                    offset -= h;
                }
                while (offset < -h / 2 && current < n - 1) {
                    current++;
                    offset += h;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A move smaller than the touch slop counts as a tap and jumps by rows from the
                // centre: a tap 130 px below the middle with 64 px rows moves round(2.03) = 2
                // items down.
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    current = clamp(current + Math.round((event.getY() - getHeight() / 2f) / h));
                }
                offset = 0;
                // ACTION_CANCEL takes this path too, so a cancelled drag still keeps its index and
                // reports it.
                if (n > 0 && current != startIndex) {
                    onSelected(startIndex, current);
                }
                break;
        }
        invalidate();
        // Returning true takes the whole gesture, so the MOVE and UP events arrive here.
        return true;
    }
}
