/*
 * Image post-processor for the group header. It replaces a loaded bitmap with the copy returned by
 * the header view's blurBitmap, called with 20f.
 */
package com.valrabex.bt.activity.community;

import android.graphics.Bitmap;

import com.rentalor.asyncimage.BitmapProcessor;

class HeaderBlurCallback extends BitmapProcessor {
    final GroupHeaderView headerView;

    HeaderBlurCallback(GroupHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public Bitmap process(String url, Bitmap bm) {
        if (bm != null) {
            return headerView.blurBitmap(bm, 20f);
        }
        // A null bitmap yields null rather than a processed image.
        return null;
    }
}
