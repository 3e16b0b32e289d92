/*
 * Animates a voice icon by changing how many arcs onDraw paints. startPlay sets waves to 1 and
 * posts nextFrame, which advances the count, redraws and posts itself again every FRAME_MS.
 * stopPlay cancels that posted runnable and goes back to all three arcs. The playing flag keeps a
 * repeated startPlay from posting a second loop.
 */
package com.veltevik.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Voice clip icon: a dot with three sound waves. While playing, the waves show one, two, then three
 * at a time, over and over; stopped, all three show.
 */
public class VoiceImageView extends View {

    private static final int FRAME_MS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private boolean playing;
    private int waves = 3;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // Cycles 1, 2, 3, 1: with waves 3, 3 % 3 + 1 gives 1, and with 1 it gives 2.
            waves = waves % 3 + 1;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void startPlay() {
        if (!playing) {
            playing = true;
            waves = 1;
            // Only one nextFrame chain may run, because a second chain would advance the count
            // twice per frame.
            postDelayed(nextFrame, FRAME_MS);
            invalidate();
        }
    }

    public void stopPlay() {
        playing = false;
        // Stops the self-posting loop. stopPlay does not check playing, so calling it twice is
        // harmless.
        removeCallbacks(nextFrame);
        waves = 3;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Arc radii step by a fifth of the smaller side. On a 50 px high view the arcs have radius
        // 10, 20 and 30 around the dot, which sits at x equal to twice the stroke width.
        float h = getHeight(), step = Math.min(getWidth(), h) / 5, x = paint.getStrokeWidth() * 2;
        // One paint both fills the dot and strokes the arcs, so its style is set before each use.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, h / 2, paint.getStrokeWidth(), paint);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 1; i <= waves; i++) {
            float r = step * i;
            arc.set(x - r, h / 2 - r, x + r, h / 2 + r);
            // The 90 degree sweep from -45 to +45 is centred on the rightward direction.
            canvas.drawArc(arc, -45, 90, false, paint);
        }
    }
}
