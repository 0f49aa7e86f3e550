/*
 * LinearLayout whose bottom padding follows a Scroller: the constructor creates the scroller and
 * posts a ScrollRunnable, and computeScroll copies the scroller's current Y into the padding.
 */
package com.rentalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * An expand view
 */
public class ExpandView extends LinearLayout {
    int offset;
    private final int duration = 600;
    private Scroller scroller;

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    private void initScroller(Context context) {
        scroller = new Scroller(context);
        post(new ScrollRunnable(this));
    }

    @Override
    public void computeScroll() {
        // Once the scroll has finished this returns false, so the padding keeps its last value and
        // redraw requests stop.
        if (scroller.computeScrollOffset()) {
            setPadding(0, 1, 0, scroller.getCurrY());
            postInvalidate();
        }
    }
}
