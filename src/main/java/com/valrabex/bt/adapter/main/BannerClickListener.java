/*
 * Click listener bound to one banner page that forwards each click to its adapter's
 * onItemViewClick with the stored data position.
 */
package com.valrabex.bt.adapter.main;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

    final BannerPageAdapter adapter;
    final int position;

    BannerClickListener(BannerPageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        adapter.onItemViewClick(position, v);
    }
}
