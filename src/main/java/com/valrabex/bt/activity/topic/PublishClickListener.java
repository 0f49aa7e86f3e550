/*
 * Click handler that forwards every click to the fragment's onPublishClick, which holds the
 * publish logic.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

class PublishClickListener implements View.OnClickListener {

    final TopicInfoFra fragment;


    PublishClickListener(TopicInfoFra fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.onPublishClick();
    }
}
