/*
 * LinearLayout that reads a divider size and a divider resource from its styled attributes once,
 * in the constructor, and keeps them in fields.
 */
package com.rentalor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.rentalor.resources.Styleable;

/**
 * 读取分隔线属性的LinearLayout
 *
 */

public class LinearListView extends LinearLayout {

    @SuppressWarnings("unused")
    private int dividerRes;
    private int dividerSize;

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray obtaintStyledAttributes = context.obtainStyledAttributes(attrs, Styleable.LinearListView);
        // Pixel offset truncated to an int; it is 0 when the attribute is absent, as is the
        // resource id below.
        dividerSize = obtaintStyledAttributes.getDimensionPixelOffset(Styleable.LinearListView_dividerSize, 0);
        dividerRes = obtaintStyledAttributes.getResourceId(Styleable.LinearListView_divider, 0);
    }
}
