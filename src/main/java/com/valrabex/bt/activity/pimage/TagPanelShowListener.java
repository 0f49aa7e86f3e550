/*
 * Runs when a tag panel slide finishes. It marks the owning animator's animation as done and, if a
 * listener is set, calls onPrimaryAction after a show or onSecondaryAction after a hide. One
 * instance is attached to each direction's translate animator, and isShow fixes which callback it
 * fires.
 */
package com.valrabex.bt.activity.pimage;

import com.rentalor.anim.SimpleAnimatorListener;
import com.nineoldandroids.animation.Animator;

class TagPanelShowListener extends SimpleAnimatorListener
{
    final PImageTagPanelAnimator owner;
    final boolean isShow;

    TagPanelShowListener(PImageTagPanelAnimator owner, boolean isShow) {
        this.owner = owner;
        this.isShow = isShow;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animationDone = true;
        if (owner.listener != null) {
            if (isShow) {//当前展开
                owner.listener.onPrimaryAction();
            } else {//当前收起
                owner.listener.onSecondaryAction();
            }
        }
    }
}
