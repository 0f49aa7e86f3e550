/*
 * The superclass draws the image first, then this view overlays a 44dp band along its bottom edge
 * and writes a centered caption in it. The band fades from near-opaque black at the bottom to
 * fully transparent at the top. The band rectangle and its gradient are built lazily on the first
 * draw and discarded on every size change, so they always match the current dimensions.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.FontManager;

/**
 * 在图片下方画一个有渐变色的矩形并写上文字，所以继承了AsyncImageView重写onDraw方法
 */
public class DrawAsyncImageView extends AsyncImageView implements Codes {
    private Paint paint;
    private String text;
    private RectF bounds;
    private LinearGradient gradient;

    public DrawAsyncImageView(Context context) {
        super(context);
        initPaint(context);
    }

    public DrawAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public DrawAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    public void initPaint(Context context) {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTypeface(FontManager.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtils.dp2px(13.0f));
        paint.setAntiAlias(true);
    }

    /**
     * The view is not invalidated here, so the new caption shows up only on the next draw.
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dropping both caches makes onDraw rebuild them from the new height and width.
        bounds = null;
        gradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画一个渐变的色块
        if (bounds == null) {
            // Example: at 300px high with 44dp equal to 88px, the band spans y from 212 to 300.
            bounds = new RectF(0, (getHeight() - DensityUtils.dp2px(44.0f)), getWidth(), getHeight());
        }
        if (gradient == null) {
            gradient = new LinearGradient(bounds.centerX(), bounds.bottom, bounds.centerX(), bounds.top, Color.parseColor("#f0000000"), Color.parseColor("#00000000"), Shader.TileMode.CLAMP);
        }
        //给画笔设置渐变。
        paint.setShader(gradient);
        //画一个矩形
        canvas.drawRect(bounds, paint);
        // The shader is cleared so the caption is painted solid white rather than with the
        // gradient.
        paint.setShader(null);
        // Because the paint is center-aligned, x is the horizontal middle, and the band's center
        // is used as the text baseline.
        canvas.drawText(text, (getRight() - getLeft()) / 2, bounds.centerY(), paint);
    }
}
