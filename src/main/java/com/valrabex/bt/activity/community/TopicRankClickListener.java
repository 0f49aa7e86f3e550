/*
 * Forwards a tap on its view to the topic rank list activity's handleClick, which handles the
 * click.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

class TopicRankClickListener implements View.OnClickListener {

    final TopicRankListActivity activity;

    TopicRankClickListener(TopicRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick();
    }
}
