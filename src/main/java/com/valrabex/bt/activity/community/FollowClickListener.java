/*
 * Handles a follow tap in the group header. A signed-out user is sent to the login screen and the
 * method returns. Otherwise the tapped view's tag is checked.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.helper.LoginChecker;

class FollowClickListener implements View.OnClickListener {

    final GroupHeaderView headerView;

    FollowClickListener(GroupHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        if (!LoginChecker.isLoggedIn()) {
            Login.startLogin(headerView.getActivity());
            return;
        }
        if (v.getTag() != null) {

        }

    }

}
