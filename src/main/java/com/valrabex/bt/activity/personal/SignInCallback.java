/*
 * Handles a successful sign-in reply. It marks the sign-in as read and shows a dialog with the
 * credits and streak highlighted. It then hides the signed panel and folds the result into the
 * cached sign-in info before redrawing.
 */
package com.valrabex.bt.activity.personal;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.SignIn;
import com.valrabex.bt.config.AppState;
import com.valrabex.lib.http.HttpCallback;

/**
 * 签到，服务器回调
 */
class SignInCallback extends HttpCallback<SignIn> {
	final SignInFra fragment;

	SignInCallback(SignInFra fragment, Class<SignIn> cls) {
		super(cls);
		this.fragment = fragment;
	}

	@Override
	public void onTaskResult(SignIn result) {
		this.fragment.setSignInRead();
		// The message is built before signInInfo is updated from the reply, so the streak it shows
		// is the cached one.
		String contentString = String.format("获得 %s 积分 连续签到 %s 天", new Object[]{this.fragment.signInInfo.getCredits(), this.fragment.signInInfo.getSignin_cont()});

		SpannableString spannableString = new SpannableString(contentString);
		// Each span covers the space before a number plus the number itself. With credits "5" in
		// "获得 5 积分 连续签到 7 天", this first span is indices 2 to 4 (exclusive).
		spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffed00")), 2, 3 + fragment.signInInfo.getCredits().length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// For the same text, 11 + 1 = 12 and length 16 − 2 = 14, so indices 12 to 14 colour " 7".
		// This holds only while the format string keeps these fixed widths.
		spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffed00")), 11 + fragment.signInInfo.getCredits().length(), contentString.length() - 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.fragment.showSignInDialog(spannableString);

		this.fragment.signedPanel.setVisibility(View.INVISIBLE);
		this.fragment.checkNowButton.setState(5);
		AppState.dataChanged = true;

		this.fragment.signInInfo.setSignin_cont(result.getSignin_cont());
		this.fragment.signInInfo.setDays(result.getDays());
		// Today's value is set to the credits just earned.
		this.fragment.signInInfo.setToday(this.fragment.signInInfo.getCredits());
		// The total grows by the earned credits, both parsed from strings, so "120" plus "5" gives
		// "125".
		this.fragment.signInInfo.setTotal_credits("" + (Integer.parseInt(this.fragment.signInInfo.getTotal_credits()) + Integer.parseInt(this.fragment.signInInfo.getCredits())));
		this.fragment.refreshView();
	}

	@Override
	public void onTaskFailed(int code, String message) {
		ToastUtil.show(message);
	}
}
