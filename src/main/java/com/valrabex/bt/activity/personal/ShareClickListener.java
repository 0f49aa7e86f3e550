/*
 * Records an analytics event through the fragment's trackEvent when the sign-in dialog reports it
 * is ready, and does nothing else.
 */
package com.valrabex.bt.activity.personal;

import com.valrabex.bt.dialog.signin.SignInDialog;
import com.valrabex.bt.dialog.signin.SignInDialogListener;

/**
 * 签到之后的分享按钮的点击事件
 *
 */
class ShareClickListener implements SignInDialogListener  {
	final SignInFra fragment;

	ShareClickListener(SignInFra fragment) {
		this.fragment = fragment;
	}

	 @Override
	 public void onDialogReady(SignInDialog dialog) {
		 this.fragment.trackEvent("CLICK_SIGN_IN_SHARE");
	 }
 }
