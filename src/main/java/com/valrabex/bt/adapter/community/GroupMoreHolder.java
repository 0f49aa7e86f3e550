/*
 * Holds the more-groups row of the square list; it binds no data, and a GroupMoreClickListener set
 * once at inflation routes each tap through the owning adapter.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolderBase;
import android.view.View;

import com.valrabex.bt.LayoutIds;

final class GroupMoreHolder extends ExViewHolderBase {

    final SquareAdapter owner;

    GroupMoreHolder(SquareAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.square_group_more_item;
    }

    @Override
    public void initConvertView(View convertView) {
        convertView.setOnClickListener(new GroupMoreClickListener(this));
    }

    @Override
    public void bindData() {}
}
