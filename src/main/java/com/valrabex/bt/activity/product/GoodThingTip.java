/*
 * Controls a TextView tip that slides into place from one height above itself to show how many
 * items were picked, then slides back up after 1500 ms. show sets the text, plays the show
 * animation and re-arms the delayed TipAutoHideTask; hide plays the hide animation, whose
 * TipHideListener hides the view when it ends; reset clears any animation and pending hide.
 * tipView is only set in bindView, so show depends on it having run.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.rentalor.util.ViewUtils;
import com.rentalor.ui.ViewWithArgsController;

public class GoodThingTip extends ViewWithArgsController {
	
	private TextView tipView;
	private Runnable hideRunnable = new TipAutoHideTask(this);

	public GoodThingTip(Activity context, View view) {
		super(context, view);
	}
	
	private void scheduleHide() {
		View view = getView();
		long time = 1500l;
		view.postDelayed(hideRunnable , time);
	}
	
	private void cancelHide() {
		View view = getView();
		view.removeCallbacks(hideRunnable);
	}
	
	public void show(long count) {
		tipView.setText("为你精选了" + count + "件好物");
		showView();
		View view = getView();
		Animation animation = getShowAnimation();
		view.startAnimation(animation);
		// Cancelling before scheduling leaves one pending hide, timed from the latest show call.
		cancelHide();
		scheduleHide();
	}
	
	public void hide() {
		View view = getView();
		Animation animation = getHideAnimation();
		view.startAnimation(animation);
		cancelHide();
	}
	
	public void reset() {
		View view = getView();
		view.clearAnimation();
		cancelHide();
	}
	

	@Override
	protected void bindView(View view, Object... params) {
		tipView = (TextView)view;
		ViewUtils.hideView(view);
	}
	
	public Animation getShowAnimation() {
		// Y moves from -1 to 0 of the view's own height, from fully above into place; fillAfter
		// keeps the end position.
		TranslateAnimation animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0f , Animation.RELATIVE_TO_SELF, 0f , Animation.RELATIVE_TO_SELF, -1f , Animation.RELATIVE_TO_SELF, 0f);
		int duration = 300;
		animation.setDuration(duration);
		animation.setFillAfter(true);
		return animation;
	}
	
	public Animation getHideAnimation() {
		TranslateAnimation animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0f , Animation.RELATIVE_TO_SELF, 0f , Animation.RELATIVE_TO_SELF, 0f , Animation.RELATIVE_TO_SELF, -1f );
		int duration = 300;
		animation.setDuration(duration);
		animation.setFillAfter(true);
		animation.setAnimationListener(new TipHideListener(this));
		return animation;
	}

}
