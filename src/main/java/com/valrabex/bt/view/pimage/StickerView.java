/*
 * Draws a stack of bitmap stickers and lets the user drag, rotate-and-scale, or remove each one by
 * touch. dispatchTouchEvent sends down, move, up and cancel to handlers that share the selected
 * item and the last touch point in lastX and lastY. A down event picks the topmost item hit, moves
 * change its matrix, and up or cancel ends the gesture. drawSticker maps each item's original
 * points and rect through its matrix, and the hit tests read those mapped values, so they reflect
 * the matrix as of the last draw. Touches pass through untouched until setTouchEnabled(true) is
 * called.
 */
package com.valrabex.bt.view.pimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

import com.valrabex.bt.DrawableRes;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    /**
     * Limits on the accumulated item scale during a rotate gesture; a step that would leave the
     * range 0.5 to 3 is skipped whole rather than clamped.
     */
    public final float maxScale = 3.0f;
    public final float minScale = 0.5f;
    private Paint bitmapPaint;
    private Paint borderPaint;
    // 旋转、删除图标上的文字说明
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * When false only the bitmaps are drawn, but the hit tests still use the invisible icon
     * rectangles.
     */
    private boolean drawBorder = true;
    private boolean touchEnabled;
    private Bitmap rotateIcon;
    private float rotateIconWidth;
    private float rotateIconHeight;
    private Bitmap deleteIcon;
    private float deleteIconWidth;
    private float deleteIconHeight;
    // rect boundaries
    private RectF bounds;
    /**
     * Item grabbed by the last down event, or null when nothing was hit; handlers reset it at the
     * end of a gesture.
     */
    private StickerItem selected;
    private List<StickerItem> stickers = new ArrayList<StickerItem>();
    /**
     * Previous touch point, used for drag deltas and as the start angle of rotation; reset to zero
     * when a gesture ends.
     */
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources();
    }

    /**
     * initialize the drawing resources
     */
    private void initResources() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        // Stroke style and width only affect the border lines; borderPaint copies them.
        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setStrokeWidth(4);
        bitmapPaint.setColor(0xFFFFFFFF);

        borderPaint = new Paint(bitmapPaint);
        borderPaint.setColor(Color.parseColor("#B2ffffff"));

        rotateIcon = BitmapFactory.decodeResource(getResources(), DrawableRes.sticker_rotate);
        rotateIconWidth = rotateIcon.getWidth();
        rotateIconHeight = rotateIcon.getHeight();

        deleteIcon = BitmapFactory.decodeResource(getResources(), DrawableRes.sticker_delete);
        deleteIconWidth = deleteIcon.getWidth();
        deleteIconHeight = deleteIcon.getHeight();
        // Label size is a quarter of the delete icon height, so an 80 px icon gives 20 px text.
        wordPaint.setTextSize(deleteIconHeight / 4);
        wordPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawSticker(StickerItem item, Canvas canvas) {
        if (item == null) {
            return;
        }

        // get the matrix values transformed
        item.matrix.mapPoints(item.mappedPoints, item.originalPoints);

        // get the rect boundaries transformed
        item.matrix.mapRect(item.mappedRect, item.originalRect);

        // draw the actual bitmap
        canvas.drawBitmap(item.bitmap, item.matrix, bitmapPaint);
        if (drawBorder) {
            // draw border
            canvas.drawLine(item.mappedPoints[0], item.mappedPoints[1], item.mappedPoints[2], item.mappedPoints[3],
                    borderPaint);
            canvas.drawLine(item.mappedPoints[2], item.mappedPoints[3], item.mappedPoints[4], item.mappedPoints[5],
                    borderPaint);
            canvas.drawLine(item.mappedPoints[4], item.mappedPoints[5], item.mappedPoints[6], item.mappedPoints[7],
                    borderPaint);
            canvas.drawLine(item.mappedPoints[6], item.mappedPoints[7], item.mappedPoints[0], item.mappedPoints[1],
                    borderPaint);

            // The rotate icon is centred on corner 4-5, the same rectangle isRotateHit tests.
            canvas.drawBitmap(rotateIcon, item.mappedPoints[4] - rotateIconWidth / 2,
                    item.mappedPoints[5] - rotateIconHeight / 2, borderPaint);
            // Baseline moved down by a third of the text size so the label sits near the icon's
            // vertical middle.
            canvas.drawText("旋转", item.mappedPoints[4], item.mappedPoints[5] + wordPaint.getTextSize() / 3, wordPaint);

            canvas.drawBitmap(deleteIcon, item.mappedPoints[0] - deleteIconWidth / 2,
                    item.mappedPoints[1] - deleteIconHeight / 2, borderPaint);
            canvas.drawText("删除", item.mappedPoints[0], item.mappedPoints[1] + wordPaint.getTextSize() / 3, wordPaint);
        }
    }

    private void onTouchDown(float x, float y) {
        // Walks from the end because later items are drawn on top; the first hit wins, and the
        // rotate icon is tested before the delete icon and the body.
        for (int i = stickers.size() - 1; i >= 0; --i) {
            StickerItem item = stickers.get(i);

            if (isRotateHit(item, x, y)) {
                item.startRotate();
                selected = item;
                lastX = x;
                lastY = y;
                break;
            } else
            if (isDeleteHit(item, x, y)) {
                // No touch point is stored here; removal waits for the up event.
                item.startDelete();
                selected = item;
                break;
            } else
            if (item.mappedRect.contains(x, y)) {
                item.startTranslate();
                selected = item;
                lastX = x;
                lastY = y;
                break;
            }
        }
    }

    private void onTouchMove(float x, float y) {
        if (selected == null) {
            return;
        }

        // Rotates by the angle swept around pivot 8-9 from the last touch point to this one.
        if (selected.rotating) {
            // rotate item with the angle
            selected.matrix.postRotate(rotationDelta(selected, x, y), selected.mappedPoints[8],
                    selected.mappedPoints[9]);

            // calculate the scale based on the distance between touch point
            // and center point
            float lOld = distanceToCenter(selected, selected.mappedPoints[0], selected.mappedPoints[1]);
            float lNew = distanceToCenter(selected, x, y);
            // Square root of a square is the absolute difference, so any nonzero change passes.
            if (FloatMath.sqrt((lOld - lNew) * (lOld - lNew)) > 0) {
                float scale = lNew / lOld;
                float sOld = selected.scale * scale;

                // scale the item from the center pivot
                if (sOld >= minScale && sOld <= maxScale) {
                    selected.matrix.postScale(scale, scale, selected.mappedPoints[8], selected.mappedPoints[9]);
                    selected.scale = sOld;
                }
            }
            invalidate();
            lastX = x;
            lastY = y;
        } else if (selected.translating) {
            float dx = x - lastX;
            float dy = y - lastY;

            // A drag clears the rotating flag on the selected item.
            selected.rotating = false;

            // Moves of 2 px or less are ignored without updating lastX, so small motions add up
            // until they pass the threshold; dx 1, dy 1 gives 1.41 and is skipped.
            if (FloatMath.sqrt(dx * dx + dy * dy) > 2 && isInBounds(selected, dx, dy)) {
                selected.matrix.postTranslate(x - lastX, y - lastY);
                invalidate();
                lastX = x;
                lastY = y;
            }
        }
    }

    private void onTouchUp(float x, float y) {
        // Removes only when the finger lifts still on the delete icon of an item whose delete
        // gesture started on down; isDeleteHit returns false for null, so a null selection goes to
        // the else branch.
        if (isDeleteHit(selected, x, y) && selected.deleting) {
            selected.reset();
            stickers.remove(selected);
            lastX = 0.0f;
            lastY = 0.0f;
            invalidate();
        } else {
            if(selected != null)
                selected.reset();
            selected = null;
            lastX = 0.0f;
            lastY = 0.0f;
        }
    }

    /**
     * Cancel ends the gesture like a normal up event, without removing anything.
     */
    private void clearSelection() {
        if (selected != null) {
            selected.reset();
        }
        selected = null;
        lastX = 0.0f;
        lastY = 0.0f;
    }

    private boolean isRotateHit(StickerItem item, float x, float y) {
        if (item == null) {
            return false;
        }

        float cx = item.mappedPoints[4];
        float cy = item.mappedPoints[5];

        // Hit area is the icon's size centred on corner 4-5.
        return new RectF(cx - rotateIconWidth / 2, cy - rotateIconHeight / 2, cx + rotateIconWidth / 2, cy
                + rotateIconHeight / 2).contains(x, y);
    }

    private boolean isDeleteHit(StickerItem item, float x, float y) {
        if (item != null) {
            float cx = item.mappedPoints[0];
            float cy = item.mappedPoints[1];

            return new RectF(cx - deleteIconWidth / 2, cy - deleteIconHeight / 2, cx + deleteIconWidth / 2, cy
                    + deleteIconHeight / 2).contains(x, y);
        }
        return false;
    }

    /**
     * Tests whether the pivot, shifted by the pending delta, stays inside bounds; bounds is set in
     * dispatchTouchEvent before any move reaches here.
     */
    private boolean isInBounds(StickerItem sticker, float dx, float dy) {
        if (sticker == null) {
            return false;
        }

        float x = sticker.mappedPoints[8] + dx;
        float y = sticker.mappedPoints[9] + dy;

        return bounds.contains(x, y);
    }

    /**
     * Euclidean distance from the point to the item's pivot at indices 8-9.
     */
    private float distanceToCenter(StickerItem sticker, float x, float y) {
        float dx;
        float dy;
        if (sticker == null) {
            dx = x - sticker.mappedPoints[8];
            dy = y - sticker.mappedPoints[9];
            return FloatMath.sqrt(dx * dx + dy * dy);
        } else {
            dx = x - sticker.mappedPoints[8];
            dy = y - sticker.mappedPoints[9];
        }
        return FloatMath.sqrt(dx * dx + dy * dy);
    }

    /**
     * Difference of two atan2 angles in degrees; last touch right of the pivot and current touch
     * below it gives 0 and 90, a 90 degree turn, clockwise on screen since y grows downward.
     */
    private float rotationDelta(StickerItem sticker, float x, float y) {
        float a1 = angleTo(sticker, lastX, lastY);
        float a2 = angleTo(sticker, x, y);
        return a2 - a1;
    }

    private float angleTo(StickerItem sticker, float x, float y) {
        if (sticker == null) {
            // With no item, the angle is measured from the view origin.
            return (float) Math.toDegrees(Math.atan2(y - 0, x - 0));

        } else {
            double dx = x - sticker.mappedPoints[8];
            double dy = y - sticker.mappedPoints[9];
            return (float) Math.toDegrees(Math.atan2(dy, dx));
        }
    }

    /**
     * Get the number of stickers in the screen
     *
     * @return sticker number
     */
    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Add a new sticker to the container
     *
     * @param bitmap
     *            sticker bitmap
     */
    public void addSticker(Bitmap bitmap) {
        if (bitmap != null) {
            // Appended last, so the new sticker draws on top and is hit-tested first.
            stickers.add(new StickerItem(this, bitmap));
            invalidate();
        }
    }

    /**
     * Whether perform the touch event
     *
     * @param enabled
     *            whether enabled
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * set whether draw border when onDraw
     *
     * @param drawBorder
     *            whether the border and icons are drawn
     * @param rePaint
     *            whether to invalidate when the value changes
     */
    public void setBorderVisible(boolean drawBorder, boolean rePaint) {
        if (this.drawBorder != drawBorder) {
            this.drawBorder = drawBorder;
            if (rePaint) {
                invalidate();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With touch disabled the normal View dispatch runs.
        if (!touchEnabled) {
            return super.dispatchTouchEvent(event);
        }

        if (bounds == null) {
            bounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }

        float x = event.getX();
        float y = event.getY();

        // The action is not masked, so multi-touch pointer actions fall to the default branch.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            onTouchDown(x, y);
            break;
        case MotionEvent.ACTION_MOVE:
            onTouchMove(x, y);
            break;
        case MotionEvent.ACTION_UP:
            onTouchUp(x, y);
            break;
        case MotionEvent.ACTION_CANCEL:
            clearSelection();
            break;
        default:
            break;
        }

        // Consumes every event while enabled, so the view's own onTouchEvent and touch listeners
        // are not reached.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn in list order, so the first item is at the bottom.
        for (int i = 0; i < stickers.size(); i++) {
            drawSticker(stickers.get(i), canvas);
        }
    }
}
