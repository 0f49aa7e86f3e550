/*
 * Binds one photo album row: a cover thumbnail, the album name and a photo count label. The whole
 * row is clickable through PhotoDirClickListener.
 */
package com.valrabex.bt.adapter.photodir;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.album.PhotoDir;
import com.valrabex.bt.bean.album.PhotoItem;

final class PhotoDirViewHolder extends ExViewHolderBase {

    final PhotoDirAdapter adapter;

    PhotoDirViewHolder(PhotoDirAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public int getLayoutId() {
        return LayoutIds.itemPhotoDir;
    }

    @Override public void initConvertView(View itemView) {
        itemView.setOnClickListener(new PhotoDirClickListener(this));
        mCover = (AsyncImageView)itemView.findViewById(ViewIds.ivPhoto);
        mName = (TextView)itemView.findViewById(ViewIds.tvTitle);
        mPhotoCount = (TextView)itemView.findViewById(ViewIds.tvInfo);
    }

    @Override public void bindData() {
        PhotoDir photoDir = adapter.getItem(position);
        PhotoItem coverPhoto = photoDir.getCoverPhotoItem();
        if (coverPhoto == null) {
            mCover.loadThumbnail(null, 1, 1);
        } else {
            mCover.loadThumbnail("thumbnails://" + coverPhoto.getId(), 1, 1);
        }
        mName.setText(photoDir.getName());
        // The shown count is one less than getPhotoCount, floored at zero: 5 gives 4, and 0 gives
        // -1, which is shown as 0.
        int count = photoDir.getPhotoCount() - 1;
        // The label is the number followed by the character 张.
        mPhotoCount.setText((count < 0 ? 0 : count) + "张");
    }

    private AsyncImageView mCover;
    private TextView mName;
    private TextView mPhotoCount;
}
