/*
 * LinearLayout that forces vertical orientation so children stack top to bottom, overriding any
 * orientation from the layout XML because it runs after the super constructor reads attributes.
 */
package com.rentalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 纵向排列的LinearLayout
 *
 */

public class LinearGridView extends LinearLayout {

    public LinearGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    private void initOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }
}
