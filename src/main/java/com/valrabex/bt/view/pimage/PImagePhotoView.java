/*
 * Zoomable photo view that covers everything outside a centered horizontal band and can export
 * that band as a bitmap. The band's height is getCropRatio() times the view width. onDraw paints
 * strips above and below the band with the overlay paint. captureBitmap renders the whole view
 * offscreen, cuts out the same band, and scales it to a requested width when that differs.
 */
package com.valrabex.bt.view.pimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.rentalor.util.DebugLog;
import com.rentalor.view.photoview.PhotoView;

public class PImagePhotoView extends PhotoView {

    private Paint mOverlayPaint;

    public PImagePhotoView(Context context) {
        super(context);
        initPaint();
    }

    public PImagePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        mOverlayPaint = new Paint();
        mOverlayPaint.setColor(Color.WHITE);
    }

    /**
     * The uncovered band's height in pixels, truncated to int; for example, a ratio of 0.75 on a
     * 1080-wide view gives 810.
     */
    private int getVisibleHeight() {
        return (int)(getCropRatio() * getWidth());
    }

    @Override
    public void setInitScale(float initScale) {
        super.setInitScale(initScale);
    }

    /**
     * Changing the colour takes effect on the next draw, so invalidate schedules one.
     */
    public void setOverlayColor(int color) {
        mOverlayPaint.setColor(color);
        invalidate();
    }

    /**
     * capture the PhotoView.
     *
     * if not successful, null returns.
     */
    public Bitmap captureBitmap(int resultWidth) {
        Bitmap result = null;
        Bitmap oldResult;
        try {
            // Filling the canvas with white first makes any transparent pixels come out white in
            // the capture.
            oldResult = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas oldCanvas = new Canvas(oldResult);
            oldCanvas.drawColor(Color.WHITE);
            draw(oldCanvas);
            // 截取view
            result = Bitmap.createBitmap(oldResult, 0, (getHeight() - getVisibleHeight()) / 2, getWidth(), getVisibleHeight());
            // 释放old
            if (oldResult != null && !oldResult.isRecycled()) {
                oldResult.recycle();
            }
            // 缩放
            if (resultWidth != result.getWidth()) {
                Bitmap newResult;
                Matrix matrix = new Matrix();
                // A uniform scale keeps the aspect ratio; for example, a 1080x810 band at
                // resultWidth 540 gives scale 0.5 and a 540x405 bitmap.
                float scale = resultWidth * 1.0f / result.getWidth();
                matrix.setScale(scale, scale);
                newResult = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
                if (result != null && !result.isRecycled()) {
                    result.recycle();
                }
                result = newResult;
            }
        } catch (Throwable e) {
            // Any failure, including running out of memory, yields null; bitmaps already created
            // are left to the collector and a collection is requested.
            if (DebugLog.isEnabled()) {
                e.printStackTrace();
            }
            System.gc();
            return null;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        int visibleHeight = getVisibleHeight();

        int overlayHeight = viewHeight - visibleHeight;

        // There is only something to cover when the band is shorter than the view, and each strip
        // gets half the difference after integer division.
        if (overlayHeight > 0) {
            canvas.drawRect(0f, 0f, viewWidth, overlayHeight / 2, mOverlayPaint);
            canvas.drawRect(0f, viewHeight - overlayHeight / 2, viewWidth, viewHeight, mOverlayPaint);
        }
    }

}
