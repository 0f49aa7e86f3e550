package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.LayoutIds;

final class GroupRefreshHolder extends com.rentalor.adapter.i {

    final SquareAdapter owner;

    GroupRefreshHolder(SquareAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int a() {
        return LayoutIds.square_group_refresh_item;
    }

    @Override
    public void a(View convertView) {
    }

    @Override
    public void b() {}

}
