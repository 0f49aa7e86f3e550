/*
 * Shows the square's banner row: a ViewPager of tag pages with a tab strip, both fed from the
 * SquareItemBanner at this holder's position. initConvertView must run before bindData, because it
 * builds the pager adapter and ties the indicator to the pager. bindData reads two flags on the
 * owning SquareAdapter. dataLoaded, set after new square data arrives, reloads the tags and resets
 * to the first page. bannerDirty, set on a style change, only reloads the tabs and recolors the
 * indicator. Each flag is cleared once handled, so later rebinds leave the pager where the user
 * left it.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolderBase;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rentalor.view.pager.indicator.TabStripIndicator;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.square.SquareItemBanner;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.lib.analytics.StatsReporter;

/**
 * [社区广场]
 */
final class BannerHolder extends ExViewHolderBase implements ViewPager.OnPageChangeListener {

    private TagBannerPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    final SquareAdapter owner;

    private TabStripIndicator tabIndicator;

    BannerHolder(SquareAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.square_banner_item;
    }

    @Override
    public void initConvertView(View convertView) {
        pagerAdapter = new TagBannerPagerAdapter(this);
        pagerAdapter.setRecreateOnChange(true);

        viewPager = (ViewPager) convertView.findViewById(ViewIds.vp_banner);
        viewPager.setAdapter(pagerAdapter);

        tabIndicator = (TabStripIndicator) convertView.findViewById(ViewIds.tab_indicator);
        tabIndicator.setTypeface(FontManager.getTypeface());
        tabIndicator.setViewPager(viewPager);
        // Page selections reach onPageSelected below through the indicator, not from the pager
        // directly.
        tabIndicator.setOnPageChangeListener(BannerHolder.this);
    }

    @Override
    public void bindData() {
        if (owner.dataLoaded) {

            pagerAdapter.setData(((SquareItemBanner) owner.getItem(position)).getTags());
            pagerAdapter.notifyDataSetChanged();

            // Pager and strip both return to the first tab, and the strip scrolls to its start, so
            // fresh data always opens on tab one.
            viewPager.setCurrentItem(0);

            tabIndicator.setCurrentItem(0);
            tabIndicator.notifyDataSetChanged();
            tabIndicator.scrollTo(0, 0);

            owner.dataLoaded = false;
        } else if (owner.bannerDirty) {
            refreshTabs();
            owner.bannerDirty = false;
        }
    }

    public void refreshTabs() {
        pagerAdapter.setData(((SquareItemBanner) owner.getItem(position)).getTags());
        pagerAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();

        // update Tab Style.
        if (tabIndicator != null) {
            tabIndicator.setIndicatorColor(ThemeUtils.getColor(tabIndicator.getContext().getTheme(), AttrRes.tabIndicatorColor));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reports the shown tab as a one-based number, so the first tab is sent as "1".
        StatsReporter.onEvent(tabIndicator.getContext(), "MAIN_COMMUNITY_SQUARE_BANNER_TAB_SHOW_COUNT", String.valueOf(position + 1));
    }
}
