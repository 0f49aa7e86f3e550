/*
 * Holds one photo cell inside a grid row. The constructor attaches a click listener and forces the
 * cell and its image to the adapter's square itemSize. bind then shows the photo at a flat index,
 * or hides the cell when no photo exists there. The index is stored in position for the click
 * listener to report.
 */
package com.valrabex.bt.adapter.photodir;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.album.PhotoItem;

class PhotoGridItemHolder {

    final PhotoGridAdapter adapter;

    private View itemView;
    private AsyncImageView image;

    int position;

    protected PhotoGridItemHolder(PhotoGridAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;

        this.itemView.setOnClickListener(new PhotoGridClickListener(this, adapter));

        // The casts require the cell to sit in a LinearLayout and the image in a FrameLayout;
        // spacing becomes each cell's left and right margin.
        LinearLayout.LayoutParams rowLayoutParams = (LinearLayout.LayoutParams)this.itemView.getLayoutParams();
        rowLayoutParams.width = adapter.itemSize;
        rowLayoutParams.height = adapter.itemSize;
        rowLayoutParams.leftMargin = adapter.spacing;
        rowLayoutParams.rightMargin = adapter.spacing;

        image = (AsyncImageView)itemView.findViewById(ViewIds.ivPhoto);
        FrameLayout.LayoutParams imgLayoutParams = (FrameLayout.LayoutParams)image.getLayoutParams();
        imgLayoutParams.width = adapter.itemSize;
        imgLayoutParams.height = adapter.itemSize;
    }

    protected void bind(int position) {
        this.position = position;
        // Indices past the last photo get no item; with 7 photos, indices 7 and 8 in the third row
        // hide their cells and clear the image.
        PhotoItem item = position < adapter.getItemCount() ? adapter.getItem(position) : null;
        if (item == null) {
            ViewUtils.hideView(itemView);
            image.clearImage(true);
        } else {
            ViewUtils.showView(itemView);
            // Camera-type items show the camera icon with no image source instead of a thumbnail.
            if (item.isPhotoCameraType()) {
                image.loadThumbnail(null, 1, 1, DrawableRes.icCamera);
            } else {
                image.loadThumbnail("thumbnails://" + item.getId(), 1, 1, adapter.placeholderRes);
            }
        }
    }
}
