/*
 * Holds one sticker bitmap and its placement matrix, along with its corner and center points and
 * box before and after mapping. It also keeps flags for the active gesture: each start method sets
 * exactly one of rotating, translating or deleting, and reset clears all three.
 */
package com.valrabex.bt.view.pimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * a single item of the sticker
 * 
 */
class StickerItem {

    float[] mappedPoints;
    RectF mappedRect;

    Bitmap bitmap;
    Matrix matrix;
    float scale = 1.0f;

    float[] originalPoints;
    RectF originalRect;

    boolean rotating;
    boolean translating;
    boolean deleting;

    public StickerItem(StickerView view, Bitmap bitmap) {
        this.bitmap = bitmap;
        // Ten floats hold five x,y pairs in the order of originalPoints: four corners clockwise
        // from the top-left, then the center.
        mappedPoints = new float[10];
        mappedRect = new RectF();

        float w = this.bitmap.getWidth();
        float h = this.bitmap.getHeight();

        originalPoints = new float[] { 0f, 0f, w, 0f, w, h, 0f, h, w / 2, h / 2 };
        originalRect = new RectF(0, 0, w, h);

        matrix = new Matrix();
        // The sticker starts at half size with cx, cy as its top-left corner; for example, a
        // 1000-wide view and a 400-wide bitmap give cx = (1000 - 200) / 2 = 400, so the 200-wide
        // image spans 400 to 600 and is centered.
        float cx = (view.getWidth() - this.bitmap.getWidth() / 2) / 2f;
        float cy = (view.getHeight() - this.bitmap.getHeight() / 2) / 2f;
        matrix.postScale(0.5f, 0.5f);
        matrix.postTranslate(cx, cy);
    }

    public void startRotate() {
        this.rotating = true;
        this.deleting = false;
        this.translating = false;
    }

    public void startDelete() {
        this.rotating = false;
        this.deleting = true;
        this.translating = false;
    }

    public void startTranslate() {
        this.rotating = false;
        this.deleting = false;
        this.translating = true;
    }

    public void reset() {
        this.rotating = false;
        this.translating = false;
        this.deleting = false;
    }

}
