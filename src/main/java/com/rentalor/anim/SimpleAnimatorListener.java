package com.rentalor.anim;

import com.nineoldandroids.animation.Animator;

/**
 * nineoldandroids Animator.AnimatorListener的空实现, 子类按需覆盖
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
