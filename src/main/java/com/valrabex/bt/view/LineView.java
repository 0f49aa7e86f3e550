/*
 * Draws one grey 1-pixel diagonal line across the view's current bounds, from the bottom-left
 * corner to the top-right corner. The paint is built once by initPaint from each constructor.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description ：从左下角到右上角画一条斜线。
 */
public class LineView extends View {
    /**
     * The field initializer runs before each constructor body, so initPaint always finds the paint
     * ready.
     */
    Paint paint = new Paint();
    public LineView(Context context) {
        super(context);
        initPaint();
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public void initPaint() {
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#d8d8d8"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width and height come from the layout bounds and are re-read on every draw, so the
        // line follows size changes.
        int width = getRight()-getLeft();
        int height = getBottom()-getTop();
        // Example: a 100 by 40 view draws from (0, 40) to (100, 0).
        canvas.drawLine(0, height, width, 0, paint);
    }
}
