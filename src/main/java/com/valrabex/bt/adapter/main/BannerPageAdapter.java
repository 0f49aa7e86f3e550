/*
 * Supplies the pages of an endlessly looping banner pager: with two or more banners the pager sees
 * Integer.MAX_VALUE pages, and each page index is folded back onto a banner by modulo. Each page
 * is built fresh as a clickable FrameLayout. It holds a fixed-size image that loads asynchronously
 * with a themed placeholder, and the page is removed from its parent on destroy.
 */
package com.valrabex.bt.adapter.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentalor.adapter.ExPagerAdapter;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.LayoutFactory;
import com.rentalor.view.pager.indicator.IndicatorPagerAdapter;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.main.HomeAdvertBanner;
import com.valrabex.bt.theme.ThemeUtils;

public class BannerPageAdapter extends ExPagerAdapter<HomeAdvertBanner> implements IndicatorPagerAdapter {

    private int pageWidth;
    private int pageHeight;

    public BannerPageAdapter(int pageWidth, int pageHeight) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
    }

    @Override
    public int getIconResId(int position) {
        return DrawableRes.pageIndicator;
    }

    @Override protected View createPageView(ViewGroup parent, final int position) {
        // Folds the virtual index onto the data: with 3 banners, page 7 gives 7 % 3 = 1.
        final int innerPosition = position % super.getCount();
        HomeAdvertBanner entity = getPageData(innerPosition);
        // A missing banner is replaced by an empty bean, so the image load still runs and shows
        // the placeholder.
        entity = entity == null ? new HomeAdvertBanner() : entity;

        AsyncImageView imageView = new AsyncImageView(parent.getContext());
        imageView.setId(ViewIds.bannerImage);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setFadeInEnabled(true);

        FrameLayout view = new FrameLayout(parent.getContext());
        // The listener gets the folded index, so clicks report the banner's data index rather than
        // the virtual page index.
        view.setOnClickListener(new BannerClickListener(this, innerPosition));
        view.addView(imageView, LayoutFactory.frameParams(pageWidth, pageHeight));

        imageView.loadImage(entity.getPhoto(), ThemeUtils.getAttrDrawable(view.getContext().getTheme(), AttrRes.placeholderImage));
        return view;
    }

    @Override public int getRealCount() {
        return super.getCount();
    }

    @Override public void destroyItem(ViewGroup parent, int position, Object view) {
        parent.removeView((View) view);
    }

    @Override public boolean isInfiniteLoop() {
        return true;
    }

    @Override public int getCount() {
        // With fewer than two banners the real count is returned, so zero or one page is shown
        // without looping.
        return super.getCount() < 2 ? super.getCount() : Integer.MAX_VALUE;
    }
}
