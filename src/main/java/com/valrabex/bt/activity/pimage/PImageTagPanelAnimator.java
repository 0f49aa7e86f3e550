/*
 * Slides a tag panel vertically and fades a mask and a hint view while it moves. bindView sizes
 * the panel to 84% of the screen height, parks it just below the status bar and builds four 300 ms
 * animators. show and hide each start one translate animator together with one alpha animator. The
 * translate animators report progress to TagPanelUpdateListener and completion to
 * TagPanelShowListener, which sets animationDone and notifies the PublishActionListener; the alpha
 * animators report to AlphaUpdateListener. show, hide and isAnimating need bindView to have run
 * first, because the animators are null until then.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rentalor.ui.ViewWithArgsController;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.callback.Codes;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class PImageTagPanelAnimator extends ViewWithArgsController implements Codes
{
    /**
     * Each translate animator is built once in bindView and reused for every show or hide.
     */
    private ValueAnimator showPanelAnimator;
    private ValueAnimator hidePanelAnimator;

    private ValueAnimator showAlphaAnimator;
    private ValueAnimator hideAlphaAnimator;

    View maskView;
    View panelView;
    View hintView;

    /**
     * Written by TagPanelShowListener when a translate animation ends; nothing in this class sets
     * it back to false.
     */
    boolean animationDone;

    /**
     * Package-visible so TagPanelShowListener can notify it; while it is null, animation ends are
     * not reported.
     */
    PublishActionListener listener;



    ///////////////////////////////////////////////////////////////////////////////////////////
    //# CONSTRUCTOR
    ///////////////////////////////////////////////////////////////////////////////////////////
    public PImageTagPanelAnimator(Activity activity, View panelView) {
        super(activity, panelView);
    }

    /**
     * Uses the same interpolator type and duration as the translate animator, so the fade starts
     * and ends with the slide it accompanies.
     */
    private ValueAnimator createAlphaAnimator(boolean show){

        ValueAnimator alphaAnimator = new ValueAnimator();
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.setDuration(300);

        if(show){
            alphaAnimator.setFloatValues(0,1);
        }else {
            alphaAnimator.setFloatValues(1,0);
        }

        alphaAnimator.addUpdateListener(new AlphaUpdateListener(PImageTagPanelAnimator.this));

        return alphaAnimator;
    }

    /**
     * Hide reverses the same value pair instead of taking its own bounds, so the panel returns to
     * exactly where show started it.
     */
    private ValueAnimator createTranslateAnimator(boolean show,int sy,int ey){
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(300);

        if(show){
            valueAnimator.setIntValues(sy,ey);
        }else {
            valueAnimator.setIntValues(ey,sy);
        }

        valueAnimator.addListener(new TagPanelShowListener(PImageTagPanelAnimator.this,show));
        valueAnimator.addUpdateListener(new TagPanelUpdateListener(PImageTagPanelAnimator.this));

        return valueAnimator;
    }

    @Override
    protected void bindView(View container, Object... args) {

        // Worked example: with screenHeight 1920, h = (int) 1612.8 = 1612 and ey = 1920 - 1612 =
        // 308, while sy is the status bar height plus 2 dp.
        int h = (int) (screenHeight * 0.84f);

        int sy = statusBarHeight + DensityUtils.dp2px(2f);
        int ey = screenHeight - h;

        panelView = container.findViewById(ViewIds.tagPanel);
        panelView.getLayoutParams().height = h;


        // Placing the panel at sy before any animation makes the first show start from the
        // translate animator's first value, with no jump.
        ViewHelper.setTranslationY(panelView,sy);

        hintView = container.findViewById(ViewIds.tagHint);
        // The hint starts fully transparent and becomes visible only through alpha animation.
        ViewHelper.setAlpha(hintView,0);


        /**
         * Mask
         */
        maskView = container.findViewById(ViewIds.tagMask);
        maskView.setBackgroundColor(0xAA000000);
        ViewHelper.setAlpha(maskView,0);
        /**
         * Anim
         */
        showPanelAnimator = createTranslateAnimator(true,sy, ey);

        hidePanelAnimator = createTranslateAnimator(false,sy,ey);

        showAlphaAnimator = createAlphaAnimator(true);

        hideAlphaAnimator = createAlphaAnimator(false);

    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    //# Public
    ///////////////////////////////////////////////////////////////////////////////////////////
    public void setListener(PublishActionListener listener) {
        this.listener = listener;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    //# Public Method
    ///////////////////////////////////////////////////////////////////////////////////////////
    public void show() {
        // A call made while a slide is running is dropped, not queued, so a show issued during a
        // hide has no effect.
        if(!isAnimating()){

            showPanelAnimator.start();
            showAlphaAnimator.start();
        }
    }

    public void hide() {
        if(!isAnimating()){
            hidePanelAnimator.start();
            hideAlphaAnimator.start();
        }
    }

    /**
     * Only the translate animators are checked; the alpha animators start with them and have the
     * same duration.
     */
    public boolean isAnimating(){
        return showPanelAnimator.isRunning() || hidePanelAnimator.isRunning();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    //# Getters & Setters
    ///////////////////////////////////////////////////////////////////////////////////////////
    public boolean isAnimationDone() {
        return animationDone;
    }
}
