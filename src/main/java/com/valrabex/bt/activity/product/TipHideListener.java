/*
 * Listener on GoodThingTip's hide animation that hides the tip view once the slide-up ends, so the
 * view is hidden rather than only moved out of place.
 */
package com.valrabex.bt.activity.product;

import android.view.animation.Animation;

import com.rentalor.util.ViewUtils;

class TipHideListener implements Animation.AnimationListener {
	
	final GoodThingTip tip;
	
	TipHideListener(GoodThingTip tip) {
		this.tip = tip;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViewUtils.hideView(tip.getView());
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
