/*
 * Adapter over PhotoDir albums that gives every row a PhotoDirViewHolder holding a reference to
 * this adapter.
 */
package com.valrabex.bt.adapter.photodir;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.album.PhotoDir;

public class PhotoDirAdapter extends ExAdapter<PhotoDir> {

    @Override protected ExViewHolder createViewHolder(int layoutType) {
        return new PhotoDirViewHolder(this);
    }
}
