/*
 * Click handler that, when the controller has a callback, reports the user click and then calls
 * showLeftView. Without a callback, it does nothing.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

class RightClickListener implements View.OnClickListener {

    final TopicTabController controller;


    RightClickListener(TopicTabController controller) {
        this.controller = controller;
    }


    @Override
    public void onClick(View v) {
        if (controller.callback != null) {
            controller.callback.onUserRecoClick();
            controller.showLeftView();
        }
    }
}
