/*
 * On a sign-in tap, it shows the sign-in dialog if the user has already signed in today. Otherwise
 * it opens the promotional club dialog.
 */
package com.valrabex.bt.activity.personal;

import android.text.SpannableString;
import android.view.View;

import com.valrabex.bt.dialog.ClubDialog;

class SignInClickListener implements View.OnClickListener {
	final SignInFra fragment;

	SignInClickListener(SignInFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Any exception thrown while showing either dialog is swallowed, and the tap then does
		// nothing.
		try {
			if (fragment.isSignedToday()) {
				fragment.showSignInDialog(new SpannableString(""));
				fragment.setSignInRead();
			}else{
				//宣传页
				fragment.trackEvent("click_MoreInfo");
				ClubDialog signInDialog = new ClubDialog(fragment.getActivity());
				// The club dialog is shown only while the fragment is not finishing.
				if (!fragment.isFinishing()) {
					signInDialog.show();
				}
			}
		} catch (Exception ex) {
		}
	}
}
