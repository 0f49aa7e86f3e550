/*
 * Turns a tap on the recommend title row into onRefreshClick on the square adapter's listener,
 * skipped while no listener is set.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

class RecommendTitleClickListener implements View.OnClickListener {

    final RecommendTitleHolder holder;

    RecommendTitleClickListener(RecommendTitleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.owner.listener != null) {
            holder.owner.listener.onRefreshClick();
        }
    }

}
