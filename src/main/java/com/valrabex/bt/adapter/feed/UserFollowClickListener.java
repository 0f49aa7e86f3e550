/*
 * Makes the same call as the card listener, so the adapter's handler must check which view was
 * tapped to tell them apart.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

class UserFollowClickListener implements View.OnClickListener {
    final UserHolder holder;

    UserFollowClickListener(UserHolder userHolder) {
        this.holder = userHolder;
    }

    public void onClick(View view) {
        this.holder.adapter.onItemViewClick(this.holder.position, view);
    }
}
