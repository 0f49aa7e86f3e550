/*
 * Loading indicator that plays a frame animation set as its own background. show starts or resumes
 * the animation before making the view visible. hide makes it invisible, stops the animation and
 * removes the background, so the next show loads a fresh drawable.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.rentalor.util.BackgroundUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;

/**
 * Description : 用来显示loading
 */
public class BtLoadingView extends View {

    public BtLoadingView(Context context) {
        super(context);
    }

    public BtLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startAnimation() {
        // Any background on this view must be an AnimationDrawable, or this cast throws.
        AnimationDrawable anim = (AnimationDrawable) getBackground();
        if (anim == null) {
            // The first show after creation or after hide loads the drawable, sets it as
            // background and starts it.
            anim = (AnimationDrawable) getContext().getResources().getDrawable(DrawableRes.drawable_animation_loading);
            BackgroundUtils.setBackground(BtLoadingView.this, anim);
            anim.start();
        } else {
            // Starting only when not running avoids restarting the frames on repeated show calls.
            if (!anim.isRunning()) {
                anim.start();
            }
        }
    }

    private void stopAnimation() {
        AnimationDrawable anim = (AnimationDrawable) getBackground();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        // Clearing the background releases the drawable, so startAnimation takes the load branch
        // next time.
        BackgroundUtils.setBackground(BtLoadingView.this, null);
    }

    public void show() {
        startAnimation();
        ViewUtils.showView(BtLoadingView.this);
    }

    public void hide() {
        ViewUtils.hideView(BtLoadingView.this);
        stopAnimation();
    }


}
