/*
 * Clicking the attached view asks the given list view to load its next page.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

class TabExClickListener implements View.OnClickListener {

    final TabExListView tabView;

    TabExClickListener(TabExListView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        tabView.triggerLoadMore();
    }

}
