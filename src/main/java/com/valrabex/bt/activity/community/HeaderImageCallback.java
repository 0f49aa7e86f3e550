/*
 * Image post-processor that sizes the header's banner view to a fixed 35 dp height, keeping the
 * loaded image's aspect ratio. It then returns the bitmap through the base processor.
 */
package com.valrabex.bt.activity.community;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.rentalor.asyncimage.BitmapProcessor;
import com.rentalor.util.DensityUtils;

class HeaderImageCallback extends BitmapProcessor {
    final GroupHeaderView headerView;

    HeaderImageCallback(GroupHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public Bitmap process(String url, Bitmap bm) {
        if (bm != null) {
            ViewGroup.LayoutParams params = headerView.bannerImage.getLayoutParams();
            // Width follows the aspect ratio: for a 200x100 bitmap where 35 dp is 70 px, width =
            // 70 / 100 * 200 = 140 px.
            params.width = (int) (DensityUtils.dp2px(35) / (float) bm.getHeight() * bm
                    .getWidth());
            params.height = DensityUtils.dp2px(35);
            headerView.bannerImage.setLayoutParams(params);
        }

        return super.process(url, bm);
    }
}
