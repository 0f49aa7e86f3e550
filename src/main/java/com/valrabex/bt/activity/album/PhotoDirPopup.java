/*
 * Overlay that lists photo folders. createView builds a dimmed, clickable frame holding a list
 * three quarters of the screen high, both hidden at first. showView attaches the adapter given to
 * setDirAdapter, fades the frame in and slides the list down from above; hideView plays the
 * reverse. Both report the change through notifyVisibility. Both return false, doing nothing, when
 * the overlay is already in the requested state.
 */
package com.valrabex.bt.activity.album;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.rentalor.util.ViewUtils;
import com.rentalor.ui.ActivityViewController;
import com.valrabex.bt.adapter.photodir.PhotoDirAdapter;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.ThemeHelper;

/**
 * 相册分类列表
 * 
 */
public class PhotoDirPopup extends ActivityViewController implements Codes {

	private PhotoDirAdapter dirAdapter;
	private ListView dirListView;

	public PhotoDirPopup(Activity activity) {

		super(activity);
	}

	private void refreshDirList() {
		// The adapter is set only when it differs, so repeated shows keep the list as it is. An
		// adapter given later through setDirAdapter takes effect on the next show.
		if (dirListView.getAdapter() == null || dirListView.getAdapter() != dirAdapter) {
			dirListView.setAdapter(dirAdapter);
		}
	}

	@Override
	protected View createView(Activity activity, Object... createParams) {

		dirListView = ViewUtils.createListView(activity, 0);
		ThemeHelper.setThemeBackground(activity, dirListView);
		dirListView.setVisibility(View.INVISIBLE);
		FrameLayout fl = new FrameLayout(activity);
		// Alpha 0xaa dims the content behind. Being clickable, the frame keeps taps from reaching
		// views underneath.
		fl.setBackgroundColor(0xaa000000);
		fl.setClickable(true);
		fl.setVisibility(View.INVISIBLE);
		// Example: a 1920 px screen gives a 1440 px list, leaving the dimmed strip below it.
		fl.addView(dirListView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				(int) (((double) screenHeight * 0.75f))));
		return fl;
	}

	public void setDirAdapter(PhotoDirAdapter adapter) {
		dirAdapter = adapter;
	}

	@Override
	public boolean showView() {

		if (isVisible()) {
			return false;
		} else {
			refreshDirList();
			ViewUtils.showView(getView());
			getView().startAnimation(createFadeInAnimation());

			ViewUtils.showView(dirListView);
			dirListView.startAnimation(createSlideInAnimation());
			notifyVisibility(getView(), true);
			return true;
		}
	}

	@Override
	public boolean hideView() {

		if (isVisible()) {
			ViewUtils.hideView(getView());
			getView().startAnimation(createFadeOutAnimation());

			ViewUtils.hideView(dirListView);
			dirListView.startAnimation(createSlideOutAnimation());
			notifyVisibility(getView(), false);
			return true;
		} else {
			return false;
		}
	}

	public Animation createSlideInAnimation() {

		// Moves from one full list height above its place (-1.0 of its own size) down to its
		// resting place.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(300);
		// No fill-after: the end state comes from the visibility set before the animation starts.
		animation.setFillAfter(false);
		return animation;
	}

	public Animation createSlideOutAnimation() {

		// The reverse of the slide-in: it moves up by its own full height.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
		animation.setDuration(300);
		animation.setFillAfter(false);
		return animation;
	}

	public Animation createFadeInAnimation() {

		// All four animations last 300 ms, so the fade and the slide end together.
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(300);
		animation.setFillAfter(false);
		return animation;
	}

	public Animation createFadeOutAnimation() {

		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(300);
		animation.setFillAfter(false);
		return animation;
	}
}
