/*
 * Draws a volume meter as a dark full-size rectangle with a green rectangle rising from the bottom
 * edge. setMicImageVolume clamps the level to 0..LEVELS and asks for a redraw.
 */
package com.veltevik.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the microphone's volume while recording: a bar filled to the level given, 0 to 13.
 */
public class VoiceRecorderView extends View {
    private static final int LEVELS = 13;
    private final Paint frame = new Paint();
    private final Paint fill = new Paint();
    private int level;

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setColor(Color.rgb(0x55, 0x55, 0x55));
        fill.setColor(Color.rgb(0x4C, 0xAF, 0x50));
    }

    public void setMicImageVolume(int level) {
        // Out-of-range input is clamped, so -2 gives 0 and 20 gives 13.
        this.level = Math.max(0, Math.min(LEVELS, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), frame);
        // Float division keeps each step proportional: on a 130 px view, level 5 gives top = 130 *
        // (1 - 5/13) = 80, so the bar is 50 px tall.
        float top = getHeight() * (1 - level / (float) LEVELS);
        canvas.drawRect(0, top, getWidth(), getHeight(), fill);
    }
}
