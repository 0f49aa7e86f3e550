/*
 * Shows the subject's share dialog and logs the tap. Any exception from either call is caught and
 * dropped, so it ends the handler without logging the event.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

class SubjectShareClickListener implements View.OnClickListener {

    final SubjectInfoFra fragment;

    SubjectShareClickListener(SubjectInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.showShareDialog();
            fragment.trackEvent("click_Community_HotTopicDetail_Share");
        } catch (Exception e) {
        }
    }
}
