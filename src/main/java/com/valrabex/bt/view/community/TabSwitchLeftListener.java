/*
 * Left-tab click handler: when a switchListener is set and the right tab is selected, it fires
 * onLeftSelected, then marks the left tab as chosen.
 */
package com.valrabex.bt.view.community;

import android.view.View;

class TabSwitchLeftListener implements View.OnClickListener {
    final TabSwitchLayout owner;

    TabSwitchLeftListener(TabSwitchLayout owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (owner.switchListener != null && owner.selectedTab != 1) {
            owner.switchListener.onLeftSelected();
            owner.selectLeft();
        }
    }
}
