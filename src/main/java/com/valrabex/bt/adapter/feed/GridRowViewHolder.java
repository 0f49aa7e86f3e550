/*
 * Lays out three interest cells in one grid row. Setup pads the row vertically by the adapter's
 * padding and wraps each of three child views in an InterestViewHolder. Each bind hands every cell
 * its own item index.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

final class GridRowViewHolder extends ExViewHolderBase {

    final InterestAdapter adapter;

    private InterestViewHolder item1, item2, item3;

    GridRowViewHolder(InterestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public int getLayoutId() {
        return LayoutIds.itemInterestRow;
    }

    @Override public void initConvertView(View itemView) {
        itemView.setPadding(0, adapter.padding, 0, adapter.padding);
        item1 = new InterestViewHolder(adapter, itemView.findViewById(ViewIds.itemFirst));
        item2 = new InterestViewHolder(adapter, itemView.findViewById(ViewIds.itemSecond));
        item3 = new InterestViewHolder(adapter, itemView.findViewById(ViewIds.itemThird));
    }

    @Override public void bindData() {
        // Row r binds items 3r, 3r+1 and 3r+2, so row 2 shows items 6, 7 and 8.
        item1.bind(position*3);
        item2.bind(position*3+1);
        item3.bind(position*3+2);
    }
}
