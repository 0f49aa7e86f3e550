/*
 * Animator update listener that copies the current animated value onto the alpha of the owner's
 * mask and hint views, so the two fade together.
 */
package com.valrabex.bt.activity.pimage;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PImageTagPanelAnimator owner;

    AlphaUpdateListener(PImageTagPanelAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes a float-valued animator.
        float v = (Float) valueAnimator.getAnimatedValue();
        ViewHelper.setAlpha(owner.maskView, v);
        ViewHelper.setAlpha(owner.hintView, v);
    }
}
