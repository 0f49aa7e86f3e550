/*
 * Supplies pages of product pictures to an endlessly looping pager in the same way as the banner
 * pager: two or more pictures make the count Integer.MAX_VALUE, and each page index is reduced
 * modulo the real count. Every page is a new FrameLayout filling its parent. It holds a
 * center-cropped image loaded at the given target size, with no fade-in and a themed placeholder.
 */
package com.valrabex.bt.adapter.product;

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
import com.valrabex.bt.bean.PicItem;
import com.valrabex.bt.theme.ThemeUtils;

public class ProductInfoPageAdapter extends ExPagerAdapter<PicItem> implements IndicatorPagerAdapter {

    private int imageWidth;
    private int imageHeight;

    public ProductInfoPageAdapter(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override public int getIconResId(int position) {
        return DrawableRes.pageIndicator;
    }

    @Override public int getRealCount() {
        return super.getCount();
    }

    /** 没有图片 */
    public boolean isEmpty() {
        return getRealCount() == 0;
    }

    @Override public boolean isInfiniteLoop() {
        return true;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override public int getCount() {
        // Fewer than two pictures gives the plain count, so a single picture does not loop.
        return super.getCount() < 2 ? super.getCount() : Integer.MAX_VALUE;
    }

    @Override protected View createPageView(ViewGroup parent, final int position) {
        // With 4 pictures, page 10 shows picture 10 % 4 = 2.
        final int innerPosition = position % super.getCount();
        PicItem entity = getPageData(innerPosition);
        // A null picture becomes an empty item, so the placeholder still appears.
        entity = entity == null ? new PicItem() : entity;

        AsyncImageView image = new AsyncImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setFadeInEnabled(false);
        image.loadImage(entity.getPic(), imageWidth, imageHeight,
                ThemeUtils.getAttrDrawable(parent.getContext().getTheme(), AttrRes.placeholderImage));

        FrameLayout view = new FrameLayout(parent.getContext());
        // Clicks carry the folded picture index, not the virtual page index.
        view.setOnClickListener(new ProductPageClickListener(this, innerPosition));
        view.addView(image, LayoutFactory.matchParentParams());
        return view;
    }
}
