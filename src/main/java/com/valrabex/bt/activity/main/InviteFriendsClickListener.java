/*
 * Click handler that opens the interest info screen with the flag set to true, then logs the
 * invite-friends tracking event.
 */
package com.valrabex.bt.activity.main;

import android.view.View;

import com.valrabex.bt.activity.personal.InterestInfoAct;

final class InviteFriendsClickListener implements View.OnClickListener {
    final PersonalFra fragment;


    InviteFriendsClickListener(PersonalFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InterestInfoAct.start(fragment.getActivity(), true);

        fragment.trackEvent("CLICK_MAIN_PERSONAL_CENTER_INVITE_FRIENDS");
    }
}
