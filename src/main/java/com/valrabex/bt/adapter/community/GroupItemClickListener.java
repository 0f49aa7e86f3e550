/*
 * Forwards a tap on a group row to the adapter's onItemViewClick, using the holder's current
 * position.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

class GroupItemClickListener implements View.OnClickListener {

    final GroupItemHolder holder;

    GroupItemClickListener(GroupItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.position, v);
    }

}
