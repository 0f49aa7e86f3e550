/*
 * Marks the fragment as signed in today once the first sign-in background image URL reports
 * loaded.
 */
package com.valrabex.bt.activity.personal;

import com.rentalor.asyncimage.ImageLoadListener;

/**
 * 签到背景图片加载
 */
class SignInBgImageListener extends ImageLoadListener {
	final SignInFra fragment;

	SignInBgImageListener(SignInFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImageLoaded(String url, boolean succes) {
		if (url == null)
			return;
		// Only the URL match decides, whatever the succes flag says. A null signInInfo skips the
		// check.
		if ((this.fragment.signInInfo != null) && (url.equals(this.fragment.signInInfo.getSignin_bg_1()))) {
			this.fragment.signedToday = true;
		}
	}
}
