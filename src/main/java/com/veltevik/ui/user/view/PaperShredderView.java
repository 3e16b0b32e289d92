package com.veltevik.ui.user.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The cache-clearing animation: a sheet of paper goes into a shredder and comes out in strips,
 * over and over until stopAnim, with the title written on the shredder and, with
 * setSherderProgress, the percentage of the current sheet.
 */
public class PaperShredderView extends View {

    private static final int STRIPS = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;
    private String title = "";
    private int textColor = Color.WHITE;
    private int paperColor = Color.WHITE;
    private int bgColor = Color.GRAY;
    private int paperEnterColor = Color.LTGRAY;
    private boolean showProgress;
    private boolean textShadow;

    public PaperShredderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSherderProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setPaperColor(int paperColor) {
        this.paperColor = paperColor;
    }

    /**
     * The background, as a colour resource.
     */
    public void setBgColor(int colorRes) {
        this.bgColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setTextShadow(boolean textShadow) {
        this.textShadow = textShadow;
    }

    /**
     * The shredder's mouth the paper enters, as a colour resource.
     */
    public void setPaperEnterColor(int colorRes) {
        this.paperEnterColor = ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * Shreds one sheet every duration milliseconds until stopAnim.
     */
    public void startAnim(long duration) {
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        canvas.drawColor(bgColor);
        float slot = h * 0.45f, paperLeft = w * 0.3f, paperRight = w * 0.7f, sheet = h * 0.35f;
        // the part of the sheet still above the shredder
        paint.setColor(paperColor);
        canvas.drawRect(paperLeft, slot - sheet * (1 - progress), paperRight, slot, paint);
        // the strips below it, as long as the part already shredded
        paint.setColor(paperColor);
        float stripWidth = (paperRight - paperLeft) / STRIPS;
        for (int i = 0; i < STRIPS; i++) {
            float left = paperLeft + i * stripWidth;
            canvas.drawRect(left + stripWidth * 0.15f, slot, left + stripWidth * 0.85f, slot + sheet * progress, paint);
        }
        // the shredder and its mouth
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(w * 0.2f, slot - h * 0.02f, w * 0.8f, slot + h * 0.1f, paint);
        paint.setColor(paperEnterColor);
        canvas.drawRect(paperLeft - w * 0.02f, slot - h * 0.02f, paperRight + w * 0.02f, slot, paint);
        paint.setColor(textColor);
        paint.setTextSize(h * 0.06f);
        paint.setShadowLayer(textShadow ? 4 : 0, 2, 2, Color.BLACK);
        canvas.drawText(showProgress ? title + " " + (int) (progress * 100) + "%" : title, w / 2, slot + h * 0.07f, paint);
        paint.clearShadowLayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }
}
