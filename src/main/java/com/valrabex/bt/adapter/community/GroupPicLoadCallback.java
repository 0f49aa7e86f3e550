/*
 * Handles a downloaded group picture. If the group has no stored title size yet, it records the
 * bitmap's size, posts a refresh on the avatar view and discards the bitmap. Otherwise the base
 * processing applies.
 */
package com.valrabex.bt.adapter.community;

import android.graphics.Bitmap;

import com.rentalor.asyncimage.BitmapProcessor;
import com.valrabex.bt.bean.community.GroupInfo;

class GroupPicLoadCallback extends BitmapProcessor {

    final BaseGroupHolder holder;
    final GroupInfo info;

    GroupPicLoadCallback(BaseGroupHolder holder, GroupInfo info) {
        super();
        this.holder = holder;
        this.info = info;
    }

    @Override
    public Bitmap process(String url, Bitmap bitmap) {
        // Example: info at 0x0 with a 640x480 bitmap stores 640x480 and returns null; a later load
        // with that info goes to super.
        if (bitmap != null && (info.getlTitleWidth() <= 0 || info.getlTitleHeight() <= 0)) {
            info.setlTitleWidth(bitmap.getWidth());
            info.setlTitleHeight(bitmap.getHeight());
            holder.avatarView.post(new GroupPicRefreshRunnable(this));
            // Recycled here because this bitmap is used only for its size.
            com.rentalor.util.BitmapUtil.recycle(bitmap);
            return null;
        }
        return super.process(url, bitmap);
    }

}
