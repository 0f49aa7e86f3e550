/*
 * At the start of the tag hint show animation, puts the tag hint icon above the hint text and
 * makes the container visible, so the alpha changes from the update listener can be seen from the
 * first frame.
 */
package com.valrabex.bt.activity.pimage;

import com.valrabex.bt.DrawableRes;
import com.rentalor.anim.SimpleAnimatorListener;
import com.rentalor.util.ViewUtils;
import com.nineoldandroids.animation.Animator;

class TagHintShowAnimListener extends SimpleAnimatorListener
{
    final PImageEditCanvasFragment outer;

    TagHintShowAnimListener(PImageEditCanvasFragment pImageEditCanvasFragment)
    {
        outer = pImageEditCanvasFragment;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        outer.tagHintText.setCompoundDrawablesWithIntrinsicBounds(
                null, outer.getActivity().getResources().getDrawable(DrawableRes.ic_tag_hint), null, null);
        ViewUtils.showView(outer.tagHintContainer);
    }
}
