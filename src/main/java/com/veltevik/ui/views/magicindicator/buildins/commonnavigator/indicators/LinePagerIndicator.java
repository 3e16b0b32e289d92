/*
 * Draws a rounded bar on the bottom edge whose ends are interpolated between the current title's
 * bounds and the next title's, using the values last passed to onPageScrolled. The titles list
 * comes from setTitles and is read only when drawing, so the bar follows the titles' current
 * layout. The mode decides whether bounds come from the measured text or from the title view's own
 * edges.
 */
package com.veltevik.ui.views.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * A line along the bottom under the current title, sliding toward the next one as the page
 * scrolls. Mode MODE_WRAP_CONTENT makes it as wide as the title's text, any other mode as wide as
 * the whole title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    /**
     * The bar is 3 dp thick, and its corner radius is half of that, which gives it round ends.
     */
    private final float lineHeight;
    private List<IPagerTitleView> titles;
    /**
     * Starts at 0, so the full title width is used until setMode is called with MODE_WRAP_CONTENT.
     */
    private int mode;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void setTitles(List<IPagerTitleView> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing before titles are set, or when the position is past the list, such as with
        // no titles.
        if (titles == null || position >= titles.size()) {
            return;
        }
        // On the last title, next is the same title, so any offset leaves the bar in place.
        IPagerTitleView next = titles.get(Math.min(position + 1, titles.size() - 1));
        float left = left(titles.get(position));
        float right = right(titles.get(position));
        // Linear interpolation: with current left 0, next left 200 and offset 0.25, left becomes
        // 50.
        left += (left(next) - left) * positionOffset;
        right += (right(next) - right) * positionOffset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }

    private int left(IPagerTitleView title) {
        // Both kinds of bounds are measured within the title row, which the indicator overlays at
        // the same origin.
        return mode == MODE_WRAP_CONTENT ? title.getContentLeft() : ((View) title).getLeft();
    }

    private int right(IPagerTitleView title) {
        return mode == MODE_WRAP_CONTENT ? title.getContentRight() : ((View) title).getRight();
    }
}
