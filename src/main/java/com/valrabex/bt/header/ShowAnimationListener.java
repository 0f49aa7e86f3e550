/*
 * Tracks the show animation of an image hint view, keeping its animating flag set from start to
 * end; clearing the flag at the end is what lets hide run.
 */
package com.valrabex.bt.header;

import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener
{
    final ImageHintView owner;

    ShowAnimationListener(ImageHintView owner)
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

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        owner.animating = false;
    }

}
