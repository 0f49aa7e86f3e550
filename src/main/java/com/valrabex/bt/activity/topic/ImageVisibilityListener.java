/*
 * Animation listener that shows the image only while an animation runs. The image turns visible on
 * start and invisible, still keeping its layout space, on end; repeats change nothing.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ImageVisibilityListener implements Animation.AnimationListener {

    final TopicInfoFra fragment;
    final ImageView imageView;


    ImageVisibilityListener(TopicInfoFra fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }


    @Override
    public void onAnimationStart(Animation animation) {
        imageView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        imageView.setVisibility(View.INVISIBLE);
    }
}
