/*
 * Lets a tap on its view call the group detail fragment's refresh; nothing else is done here.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

class GroupRefreshClickListener implements View.OnClickListener {

    final GroupDetailActFra fragment;

    GroupRefreshClickListener(GroupDetailActFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
