/*
 * Fade-out listener for a tip view: it keeps the tip's animating flag set while the animation
 * starts or repeats, and at the end calls goneView on the tip's view before clearing the flag.
 */
package com.valrabex.bt.header;

import android.view.animation.Animation;

import com.rentalor.util.ViewUtils;

class TipFadeOutListener implements Animation.AnimationListener
{
    final TipView owner;

    TipFadeOutListener(TipView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        owner.animating = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
        owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        ViewUtils.goneView(owner.getView());
        owner.animating = false;
    }

}
