/*
 * Reports a follow-button tap to onItemViewClick in the same way as the avatar listener; the view
 * passed tells the two apart.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

class UserRankerFollowClickListener implements View.OnClickListener {

    final UserRankerHolder holder;

    UserRankerFollowClickListener(UserRankerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.onItemViewClick(holder.position, v);
    }
}
