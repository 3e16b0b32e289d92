/*
 * Lets the user frame a picture for cropping. matrix maps the bitmap onto the view and is the only
 * state the gestures change. setBitmap and onSizeChanged reset it so the picture just covers the
 * centred square frame. Drags and pinches move or scale it, and keepFrameCovered pulls it back
 * after each. clip copies the frame's area out through the same matrix. The matrix only ever holds
 * one uniform scale plus a translation, which clip relies on.
 */
package com.veltevik.ui.user.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The picture to crop under a square frame: drag to move it, pinch to zoom it (never smaller than
 * the frame). clip() returns what stands inside the frame.
 */
public class ClipImageLayout extends View {

    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    /**
     * The last touch position, the starting point of the next drag step.
     */
    private float lastX, lastY;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focus point; keepFrameCovered then undoes any shrink
                // below the frame or any gap at an edge.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Does nothing until the view has a size; onSizeChanged fits the picture then.
        fitToFrame();
        invalidate();
    }

    /**
     * The part of the picture inside the frame, at the picture's own resolution.
     */
    public Bitmap clip() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Reading only MSCALE_X is enough because the scale is uniform and there is no rotation.
        float scale = values[Matrix.MSCALE_X];
        // The frame side in bitmap pixels: a 960 px frame over a picture shown at 0.96 gives a
        // 1000 px square; at least 1, so createBitmap gets a valid size.
        int size = Math.max(1, Math.round(frame.width() / scale));
        Bitmap clipped = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipped);
        Matrix toClip = new Matrix(matrix);
        // Moving by the frame's origin, then scaling by 1/scale, maps the frame's top-left to
        // (0,0) and its side to size pixels, so the output holds the frame's content at the
        // picture's resolution.
        toClip.postTranslate(-frame.left, -frame.top);
        toClip.postScale(1 / scale, 1 / scale);
        // bitmap must have been set before clip is called.
        canvas.drawBitmap(bitmap, toClip, null);
        return clipped;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is the shorter side minus 40 dp, centred: a 1080×1920 view at density 3 gives
        // a 960 px square from (60,480) to (1020,1440).
        float side = Math.min(w, h) - 40 * getResources().getDisplayMetrics().density;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // Refitting here discards any zoom or pan the user made before the size changed.
        fitToFrame();
    }

    private void fitToFrame() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // The larger ratio makes the picture cover the frame in both directions: a 2000×1000
        // picture under a 960 frame gets max(0.48, 0.96) = 0.96 and is shown as 1920×960.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres it on the frame: in that example x moves by 540 − 960 = −420 and y by 960 − 480
        // = 480.
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
    }

    /**
     * Scales the picture back up to the frame and moves it so that no part of the frame is empty.
     */
    private void keepFrameCovered() {
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        // A pinch that went too far is reversed here: the picture grows about the frame's centre
        // by whichever ratio falls short, and its bounds are measured again for the shift below.
        if (shown.width() < frame.width() || shown.height() < frame.height()) {
            float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        // The picture is now at least as wide as the frame, so at most one edge can sit inside it
        // and one shift closes the gap; the same holds for dy.
        float dx = shown.left > frame.left ? frame.left - shown.left : shown.right < frame.right ? frame.right - shown.right : 0;
        float dy = shown.top > frame.top ? frame.top - shown.top : shown.bottom < frame.bottom ? frame.bottom - shown.bottom : 0;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Without a picture the touch is not consumed.
            return false;
        }
        // The detector sees every event first, so isInProgress is current when deciding whether to
        // drag.
        scaleDetector.onTouchEvent(event);
        // Drags only with one finger and no pinch running, so the end of a pinch does not also
        // pan.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepFrameCovered();
        }
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When a finger lifts, the next drag must start from the finger that stays: if index 0
            // lifts, index 1 is used, otherwise index 0; else the first move would jump by the
            // distance between the fingers.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        } else {
            lastX = event.getX();
            lastY = event.getY();
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
        // An even-odd fill of the view rectangle plus the frame leaves the frame unshaded and
        // darkens only what lies outside it.
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(frame, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(frame, framePaint);
    }
}
