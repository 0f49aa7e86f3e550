/*
 * Copies each frame's animated value into the alpha of the tag hint container. The animator must
 * produce Float values, because any other type makes the cast fail.
 */
package com.valrabex.bt.activity.pimage;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class TagHintShowAlphaListener implements ValueAnimator.AnimatorUpdateListener
{
    final PImageEditCanvasFragment outer;

    TagHintShowAlphaListener(PImageEditCanvasFragment pImageEditCanvasFragment)
    {
        outer = pImageEditCanvasFragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va)
    {
        ViewHelper.setAlpha(outer.tagHintContainer, (Float) va.getAnimatedValue());
    }
}
