/*
 * Holds a static square row: it inflates square_group_refresh_item but sets no click handler and
 * binds no data.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolderBase;
import android.view.View;

import com.valrabex.bt.LayoutIds;

final class GroupRefreshHolder extends ExViewHolderBase {

    final SquareAdapter owner;

    GroupRefreshHolder(SquareAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.square_group_refresh_item;
    }

    @Override
    public void initConvertView(View convertView) {
    }

    @Override
    public void bindData() {}

}
