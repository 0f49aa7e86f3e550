/*
 * Applies a successful make-up sign-in to the fragment's cached sign-in info, then redraws the
 * view.
 */
package com.valrabex.bt.activity.personal;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.SignIn;
import com.valrabex.lib.http.HttpCallback;

/**
 * 补签，服务器返回结果
 *
 */
class ReSignInCallback extends HttpCallback<SignIn> {
	final SignInFra fragment;

	ReSignInCallback(SignInFra fragment, Class<SignIn> cls) {
		super(cls);
		this.fragment = fragment;
	}

	@Override
	public void onTaskResult(SignIn result) {
		ToastUtil.show("补签成功");

		// Totals are stored as strings. The total is parsed, raised by a fixed 10 and written
		// back, so "120" becomes "130". A non-numeric value throws NumberFormatException.
		this.fragment.signInInfo.setTotal_credits("" + (Integer.parseInt(this.fragment.signInInfo.getTotal_credits()) + 10));
		// The streak and days come from the server reply and are not computed locally.
		this.fragment.signInInfo.setSignin_cont(result.getSignin_cont());
		this.fragment.signInInfo.setDays(result.getDays());

		// last_number drops by one for each make-up sign-in, so "3" becomes "2".
		this.fragment.signInInfo.setLast_number("" + (Integer.parseInt(this.fragment.signInInfo.getLast_number()) - 1));
		this.fragment.refreshView();
	}

	@Override
	public void onTaskFailed(int code, String message) {
		ToastUtil.show(message);
	}
}
