/*
 * Runs when the tag hint hide animation ends. It hides the canvas fragment's hint container and
 * clears the hint text's compound drawables, undoing the icon that the show listener adds at
 * animation start.
 */
package com.valrabex.bt.activity.pimage;

import com.rentalor.anim.SimpleAnimatorListener;
import com.rentalor.util.ViewUtils;
import com.nineoldandroids.animation.Animator;

class TagHintHideAnimListener extends SimpleAnimatorListener
{
    final PImageEditCanvasFragment outer;

    TagHintHideAnimListener(PImageEditCanvasFragment pImageEditCanvasFragment)
    {
        outer = pImageEditCanvasFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        ViewUtils.hideView(outer.tagHintContainer);
        outer.tagHintText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
}
