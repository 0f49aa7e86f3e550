/*
 * Right-tab click handler: when a switchListener is set and the left tab is selected, it fires
 * onRightSelected before selectRight sets selectedTab to 2.
 */
package com.valrabex.bt.view.community;

import android.view.View;

class TabSwitchRightListener implements View.OnClickListener {
    final TabSwitchLayout owner;

    TabSwitchRightListener(TabSwitchLayout owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (owner.switchListener != null && owner.selectedTab != 2) {
            owner.switchListener.onRightSelected();
            owner.selectRight();
        }
    }
}
