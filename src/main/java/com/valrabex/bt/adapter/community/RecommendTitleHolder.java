/*
 * Holds the recommend title row; it binds no data, and the listener attached to the whole row at
 * inflation asks the adapter's listener for a refresh.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolderBase;
import android.view.View;

import com.valrabex.bt.LayoutIds;

final class RecommendTitleHolder extends ExViewHolderBase {

    final SquareAdapter owner;

    RecommendTitleHolder(SquareAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.square_rec_title_item;
    }

    @Override
    public void initConvertView(View convertView) {
        convertView.setOnClickListener(new RecommendTitleClickListener(this));
    }

    @Override
    public void bindData() {}

}
