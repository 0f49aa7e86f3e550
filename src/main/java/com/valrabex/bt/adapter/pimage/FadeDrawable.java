/*
 * A TransitionDrawable that records whether its fade has been started, so that FilterViewHolder
 * starts the fade once even when the same cached drawable is bound again later.
 */
package com.valrabex.bt.adapter.pimage;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

final class FadeDrawable extends TransitionDrawable {
    private boolean started;

    public FadeDrawable(Drawable[] drawables) {
        super(drawables);
    }

    public boolean getStarted() {
        return started;
    }

    @Override
    public void startTransition(int durationMillis) {
        super.startTransition(durationMillis);
        // This is the only place the flag is set, and it is never cleared.
        started = true;
    }
}
