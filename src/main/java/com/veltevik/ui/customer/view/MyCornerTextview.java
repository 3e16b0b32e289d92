/*
 * Draws a yellow diagonal band with a rounded tip across the top-right corner and a slanted label
 * along it, then lets the normal TextView content draw on top. The positions scale with the
 * measured width, apart from a fixed 40 px tip and a 50 px text size.
 */
package com.veltevik.ui.customer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MyCornerTextview extends AppCompatTextView {

    private String text = "新标签";

    public MyCornerTextview(Context context) {
        super(context);
    }

    public MyCornerTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getMeasuredWidth();
        Paint paint = new Paint();
        paint.setColor(Color.rgb(255,234,0));
        paint.setStyle(Paint.Style.FILL);

        //右上角的角标形状
        Path path = new Path();
        path.moveTo((int) (w / 1.25), 0);
        path.lineTo(w - 40, 0);
        path.lineTo(w, 40);
        path.lineTo(w, w / 5);
        path.close();
        canvas.drawPath(path, paint);

        //圆弧，其实也是直角三角形，只占直角三角形的直角部分所以非常圆滑
        path.moveTo(w - 40, 0);
        path.quadTo(w, 0, w, 40);
        path.close();
        canvas.drawPath(path, paint);




        //开始画文字咯
        Paint text = new Paint();
        text.setColor(Color.BLACK);
        text.setTextSize(50);
        float strwidth = text.measureText(this.text);
        Path textPath = new Path();

        //代码书写顺序，影响绘制顺序，这里先画了text，然后是原本的字
        textPath.moveTo((int) ((0.9 * w - (strwidth / 2) / Math.sqrt(2)) + w / 40), (int) ((0.1 * w - (strwidth / 2) / Math.sqrt(2)) - w / 40));//左起点
        textPath.lineTo(w / 40 + w, (int) (0.2 * w - w / 40));//右终点


        canvas.drawTextOnPath(this.text, textPath, 0, 0, text);

        super.onDraw(canvas);
    }

    /**
     * A String argument resolves to this overload rather than TextView.setText(CharSequence), so
     * it changes only the corner label, and invalidate forces the redraw.
     */
    public void setText(String text) {
        this.text = text;
        this.invalidate();
    }
}
