/*
 * Forwards a tap on the more-groups row to the square adapter's listener, doing nothing while no
 * listener is set.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

class GroupMoreClickListener implements View.OnClickListener {

    final GroupMoreHolder holder;

    GroupMoreClickListener(GroupMoreHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.owner.listener != null) {
            holder.owner.listener.onMoreGroupsClick();
        }
    }

}
