package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.LayoutIds;

final class RecommendTitleHolder extends com.rentalor.adapter.i {

    final SquareAdapter owner;

    RecommendTitleHolder(SquareAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int a() {
        return LayoutIds.square_rec_title_item;
    }

    @Override
    public void a(View convertView) {
        convertView.setOnClickListener(new RecommendTitleClickListener(this));
    }

    @Override
    public void b() {}

}
