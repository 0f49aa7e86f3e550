/*
 * Starts the image picker for a new post in the current group, then records a click event.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.valrabex.bt.activity.pimage.PImagePickerActivity;

class GroupPublishClickListener implements View.OnClickListener {

    final GroupDetailActFra fragment;

    GroupPublishClickListener(GroupDetailActFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // groupInfo must already be loaded when this runs, because its id is read directly.
        PImagePickerActivity.start(fragment.getActivity(), fragment.groupInfo.getId());
        fragment.trackEvent("COMMUNITY_GROUP_DETAIL_PUBLISH_CLICK");
    }
}
