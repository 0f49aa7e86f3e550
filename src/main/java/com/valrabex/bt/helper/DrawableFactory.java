package com.valrabex.bt.helper;

import android.graphics.drawable.GradientDrawable;

import com.rentalor.util.DensityUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ColorRes;
import com.valrabex.bt.callback.Codes;

/**
 * Factory for creating programmatic drawables (GradientDrawable) used throughout the app.
 */
public class DrawableFactory implements Codes {

    /** Create the default rounded shape: translucent black fill with a translucent white border */
    public static GradientDrawable createDefaultShape() {
        // The stroke width of 6 is raw pixels, not dp, so the border looks thinner on denser
        // screens while the 16dp radius scales. Alpha 0x66 is 102 of 255, about 40% opacity, for
        // both the border and the fill.
        return createStrokedShape(6, 0x66FFFFFF, 0x66000000, DensityUtils.dp2px(16));
    }

    /** Create a shape filled with a color resource */
    public static GradientDrawable createAccentShape(int radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BtApp.getColorById(ColorRes.roundShapeFill));
        bg.setCornerRadius(radius);
        return bg;
    }

    /** Create a stroked shape with the given fill color */
    public static GradientDrawable createStrokedShape(int strokeWidth, int strokeColor, int fillColor, int radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(fillColor);
        bg.setCornerRadius(radius);
        bg.setStroke(strokeWidth, strokeColor);
        return bg;
    }

    /** Create a simple filled shape */
    public static GradientDrawable createFilledShape(int radius, boolean nightMode) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        if (nightMode) {
            bg.setColor(0xffa74343);
        } else {
            bg.setColor(0xffffffff);
        }
        return bg;
    }

    /** Create an outline (border only) shape */
    public static GradientDrawable getNormalBackground(boolean nightMode) {
        GradientDrawable bg = new GradientDrawable();
        // In night mode this, the selected and the subclass backgrounds all use the same gray
        // stroke, so only their day colors tell them apart.
        bg.setCornerRadius(DensityUtils.dp2px(52));
        if (nightMode) {
            // A stroke width of 1 stays one physical pixel at every density.
            bg.setStroke(1, 0xff777777);
        } else {
            bg.setStroke(1, 0xffd8d8d8);
        }
        return bg;
    }

    /** Create a red stroked shape */
    public static GradientDrawable createRedStrokeShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(1, 0xffe94709);
        shape.setCornerRadius(DensityUtils.dp2px(2));
        return shape;
    }

    /** Create a border shape with a light red border and rounded corners */
    public static GradientDrawable getSelectedBackground(boolean nightMode) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtils.dp2px(52));
        if (nightMode) {
            bg.setStroke(1, 0xff777777);
        } else {
            bg.setStroke(1, 0xfffd6363);
        }
        return bg;
    }

    /** Create a red-filled shape */
    public static GradientDrawable createRedFillShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xffe94709);
        shape.setCornerRadius(DensityUtils.dp2px(2));
        return shape;
    }

    /** Create an orange-bordered shape */
    public static GradientDrawable getSubclassBackground(boolean nightMode) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtils.dp2px(52));
        if (nightMode) {
            bg.setStroke(1, 0xff777777);
        } else {
            bg.setStroke(1, 0xffff9200);
        }
        return bg;
    }

    /** Create a light red filled rounded shape */
    public static GradientDrawable getTagBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xfffd6363);
        bg.setCornerRadius(DensityUtils.dp2px(52));
        return bg;
    }

    /** Create gray-bordered shape */
    public static GradientDrawable createGrayBorderShape(boolean nightMode) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtils.dp2px(14));
        if (nightMode) {
            bg.setStroke(1, 0xff777777);
        } else {
            bg.setStroke(1, 0xffdedede);
        }
        return bg;
    }

    /** Create gray stroked shape */
    public static GradientDrawable createGrayStrokeShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtils.dp2px(2));
        shape.setStroke(1, 0xff999999);
        return shape;
    }

    /** Create a light red bordered shape with a resource color fill or a pale fill */
    public static GradientDrawable createPinkShape(boolean nightMode) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtils.dp2px(2));
        shape.setStroke(1, 0xfffd6363);
        // Only the fill depends on night mode; the light red border is the same in both modes.
        if (nightMode) {
            shape.setColor(BtApp.getInstance().getResources().getColor(ColorRes.checkedShapeFill));
        } else {
            shape.setColor(0xfffff0f0);
        }
        return shape;
    }
}
