/*
 * Pager adapter for product topic cards that loops without end once there are two or more topics.
 * It reports a huge page count and maps each page back to a real topic by remainder. For each page
 * it builds a fresh card showing the topic picture and title, sized to 80% of the screen width to
 * match the page width.
 */
package com.valrabex.bt.adapter.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.ExPagerAdapter;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.view.pager.indicator.IndicatorPagerAdapter;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.product.Info.InfoTopic;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.view.DrawAsyncImageView;

public class ProductInfoTopicAdapter extends ExPagerAdapter<InfoTopic> implements IndicatorPagerAdapter, Codes {

    @Override public int getIconResId(int position) {
        return DrawableRes.pageIndicator;
    }

    @Override public int getRealCount() {
        return super.getCount();
    }

    @Override public boolean isInfiniteLoop() {
        return true;
    }

    @Override public float getPageWidth(int position) {
        return 0.8f;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override public int getCount() {
        // With zero or one topic there is nothing to loop, so the real count is used; otherwise
        // the pager sees Integer.MAX_VALUE pages.
        return super.getCount() < 2 ? super.getCount() : Integer.MAX_VALUE;
    }

    @Override protected View createPageView(ViewGroup parent, final int position) {
        // Wraps the pager position onto the data, e.g. 3 topics and page 7 give 7 % 3 = 1.
        final int innerPosition = position % super.getCount();
        InfoTopic entity = getPageData(innerPosition);
        entity = entity == null ? new InfoTopic() : entity;

        View rootView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.productInfoTopicItem,
                null);

        AsyncImageView image = (AsyncImageView) rootView.findViewById(ViewIds.topicImage);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = (int) (Codes.screenWidth * 0.8f);
        // A 1080 px screen gives an 864 px wide card and a height of 460 px after truncation.
        params.height = (int) (Codes.screenWidth * 0.8f * 0.53333336f);

        image.loadImage(entity.getPic(), ThemeUtils.getAttrDrawable(parent.getContext().getTheme(), AttrRes.placeholderImage));
        ((DrawAsyncImageView) image).setText(entity.getTitle());
        image.invalidate();
        // The listener gets the wrapped index, not the pager position.
        image.setOnClickListener(new TopicClickListener(this, innerPosition));
        return rootView;
    }
}
