/*
 * Left tab click handler: with a callback set, it reports the click and calls showRightView, which
 * sets tabIndex to 1; with no callback it does nothing.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

class LeftClickListener implements View.OnClickListener {

    final TopicTabController controller;


    LeftClickListener(TopicTabController controller) {
        this.controller = controller;
    }


    @Override
    public void onClick(View v) {
        if (controller.callback != null) {
            controller.callback.onBantangRecoClick();
            controller.showRightView();
        }
    }
}
