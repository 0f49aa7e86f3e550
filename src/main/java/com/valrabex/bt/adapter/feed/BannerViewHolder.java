/*
 * Shows one MessageBanner image per row of a MessageBannerAdapter. The image is sized once when
 * the row view is set up and given a BannerClickListener that receives this holder. Each bind
 * loads the photo of the adapter's banner at the current position.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pesonal.MessageBanner;
import com.valrabex.bt.callback.Codes;

final class BannerViewHolder extends ExViewHolderBase implements Codes {

    final MessageBannerAdapter adapter;

    BannerViewHolder(MessageBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public int getLayoutId() {
        return LayoutIds.itemMessageBanner;
    }

    @Override public void initConvertView(View itemView) {
        image = (AsyncImageView)itemView.findViewById(ViewIds.ivBanner);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // Width is screenWidth minus 20dp and height is 48% of that width. For example, a 1080px
        // screen at density 3 gives 1080 - 60 = 1020px wide and (int)(1020 * 0.48) = 489px high.
        layoutParams.width = screenWidth - DensityUtils.dp2px(20.0F);
        layoutParams.height = (int)(layoutParams.width * 0.48F);
        image.setOnClickListener(new BannerClickListener(this));
    }

    @Override public void bindData() {
        MessageBanner banner = adapter.getItem(position);
        image.loadImage(banner.getPhoto());
    }

    private AsyncImageView image;
}
