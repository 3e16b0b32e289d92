// Stand-in for MagicIndicator's BezierPagerIndicator: two joined dots under the titles, stretching from the
// current title to the next as the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class BezierPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Interpolator accelerate = new AccelerateInterpolator();
    private final Interpolator decelerate = new DecelerateInterpolator();
    private final float maxRadius;
    private final float minRadius;
    private Integer[] colors = {0xFF000000};
    private List<View> titles;
    private int position;
    private float offset;

    public BezierPagerIndicator(Context context) {
        super(context);
        maxRadius = UIUtil.dip2px(context, 3.5);
        minRadius = UIUtil.dip2px(context, 2);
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
        float from = (current.getLeft() + current.getRight()) / 2f;
        float to = (next.getLeft() + next.getRight()) / 2f;
        float leftX = from + (to - from) * accelerate.getInterpolation(offset);
        float rightX = from + (to - from) * decelerate.getInterpolation(offset);
        float leftR = maxRadius + (minRadius - maxRadius) * decelerate.getInterpolation(offset);
        float rightR = minRadius + (maxRadius - minRadius) * accelerate.getInterpolation(offset);
        float y = getHeight() - maxRadius * 2;
        // Takes the current page's colour for the whole scroll; the library blends it toward the
        // next page's colour by the scroll offset.
        paint.setColor(colors[position % colors.length]);
        canvas.drawCircle(leftX, y, leftR, paint);
        canvas.drawCircle(rightX, y, rightR, paint);
        float midX = (leftX + rightX) / 2;
        path.reset();
        path.moveTo(rightX, y - rightR);
        path.quadTo(midX, y, leftX, y - leftR);
        path.lineTo(leftX, y + leftR);
        path.quadTo(midX, y, rightX, y + rightR);
        path.close();
        canvas.drawPath(path, paint);
    }
}
