/*
 * Opens the in-app browser on a fixed page address, with an empty string as the second argument,
 * from the group activer list screen.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.valrabex.bt.activity.web.BrowserActivity;

class GroupQaClickListener implements View.OnClickListener {

    final GroupActiverListAct activity;

    GroupQaClickListener(GroupActiverListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BrowserActivity.startActivity(activity, "http://m.app.example/appview/post_group_qa.html", "");
    }
}
