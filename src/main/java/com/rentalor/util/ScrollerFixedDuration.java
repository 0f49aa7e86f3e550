package com.rentalor.util;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that always scrolls with the same fixed duration.
 */
final class ScrollerFixedDuration extends Scroller {
    // alter the value to change the overall speed
    final int duration;

    ScrollerFixedDuration(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, as we want to define our own one here!
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
