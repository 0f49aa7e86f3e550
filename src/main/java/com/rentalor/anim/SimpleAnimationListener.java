package com.rentalor.anim;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener的空实现, 子类按需覆盖
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
