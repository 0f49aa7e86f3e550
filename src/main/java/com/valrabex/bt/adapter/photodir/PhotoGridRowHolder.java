/*
 * Binds one grid row of three cells. initConvertView pads the row by spacing and wraps each cell
 * view in a PhotoGridItemHolder, and bindData hands each cell its flat photo index.
 */
package com.valrabex.bt.adapter.photodir;

import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

final class PhotoGridRowHolder extends ExViewHolderBase {

    final PhotoGridAdapter adapter;

    private PhotoGridItemHolder item1, item2, item3;

    PhotoGridRowHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public int getLayoutId() {
        return LayoutIds.itemPhotoGridRow;
    }

    @Override public void initConvertView(View itemView) {
        itemView.setPadding(adapter.spacing, adapter.spacing, adapter.spacing, adapter.spacing);
        item1 = new PhotoGridItemHolder(adapter, itemView.findViewById(ViewIds.itemFirst));
        item2 = new PhotoGridItemHolder(adapter, itemView.findViewById(ViewIds.itemSecond));
        item3 = new PhotoGridItemHolder(adapter, itemView.findViewById(ViewIds.itemThird));
    }

    @Override public void bindData() {
        // Row position 2 binds photo indices 6, 7 and 8; cells past the last photo hide
        // themselves.
        item1.bind(position*3);
        item2.bind(position*3+1);
        item3.bind(position*3+2);
    }
}
