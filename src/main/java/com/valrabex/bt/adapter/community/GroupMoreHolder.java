package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.LayoutIds;

final class GroupMoreHolder extends com.rentalor.adapter.i {

    final SquareAdapter owner;

    GroupMoreHolder(SquareAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int a() {
        return LayoutIds.square_group_more_item;
    }

    @Override
    public void a(View convertView) {
        convertView.setOnClickListener(new GroupMoreClickListener(this));
    }

    @Override
    public void b() {}
}
