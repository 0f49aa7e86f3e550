/*
 * Shows the share dialog for the loaded group and records the click. While groupInfo is still
 * null, the tap is ignored and no event is logged.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

class GroupShareClickListener implements View.OnClickListener {

    final GroupDetailActFra fragment;

    GroupShareClickListener(GroupDetailActFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.groupInfo != null) {
            fragment.showShareDialog(fragment.groupInfo);
            fragment.trackEvent("COMMUNITY_GROUP_DETAIL_SHARE_CLICK");
        }
    }
}
