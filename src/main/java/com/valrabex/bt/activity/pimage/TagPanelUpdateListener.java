/*
 * Moves the owner's panel view up or down on each animation frame, reading the animator's current
 * value as an Integer and applying it as translation Y.
 */
package com.valrabex.bt.activity.pimage;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class TagPanelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PImageTagPanelAnimator owner;

    TagPanelUpdateListener(PImageTagPanelAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewHelper.setTranslationY(owner.panelView, (Integer) animation.getAnimatedValue());
    }
}
