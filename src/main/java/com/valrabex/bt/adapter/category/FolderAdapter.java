/*
 * Supplies a list of Folder items to a list view, building each row's holder as a FolderViewHolder
 * that keeps this adapter.
 */
package com.valrabex.bt.adapter.category;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.pesonal.Folder;

public class FolderAdapter extends ExAdapter<Folder> {

    @Override protected ExViewHolder createViewHolder(int layoutType) {
        return new FolderViewHolder(this);
    }

    /**
     * Returns the inherited item count unchanged, so there is exactly one row per folder.
     */
    @Override public int getCount() {
        return super.getCount();
    }

}
