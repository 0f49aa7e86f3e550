/*
 * Click listener that reads a BannerItemTag from the clicked view's tag and forwards its position
 * and banner to the HomeBannerView's itemClickCallback.
 */
package com.valrabex.bt.activity.main;

import android.view.View;

class BannerClickListener implements View.OnClickListener
{
    final HomeBannerView bannerView;

    BannerClickListener(final HomeBannerView bannerView)
    {
        this.bannerView = bannerView;
    }

    @Override public void onClick(View v)
    {
        // The click is dropped when no callback is set or the view has no tag; a tag of another
        // type would throw ClassCastException at the cast.
        if (bannerView.itemClickCallback != null)
        {
            final BannerItemTag bannerItem = (BannerItemTag) v.getTag();
            if (bannerItem != null)
            {
                bannerView.itemClickCallback.onBannerClick(bannerItem.position, bannerItem.banner);
            }
        }
    }
}
