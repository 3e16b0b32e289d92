// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the current title, sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private Integer[] colors = {0xFF000000};
    private List<View> titles;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || position >= titles.size()) {
            return;
        }
        View current = titles.get(position);
        View next = titles.get(Math.min(position + 1, titles.size() - 1));
        float left = edge(current, -1) + (edge(next, -1) - edge(current, -1)) * startInterpolator.getInterpolation(offset);
        float right = edge(current, 1) + (edge(next, 1) - edge(current, 1)) * endInterpolator.getInterpolation(offset);
        float bottom = getHeight() - yOffset;
        // Takes the current page's colour for the whole scroll; the library blends it toward the
        // next page's colour by the scroll offset.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRoundRect(left, bottom - lineHeight, right, bottom, roundRadius, roundRadius, paint);
    }

    private float edge(View title, int side) {
        if (mode == MODE_EXACTLY) {
            return (title.getLeft() + title.getRight()) / 2f + side * lineWidth / 2;
        }
        // Any mode but MODE_EXACTLY spans the title from edge to edge, so mode 1, which the
        // library uses to fit the line to the text, acts as MODE_MATCH_EDGE here.
        return side < 0 ? title.getLeft() : title.getRight();
    }
}
