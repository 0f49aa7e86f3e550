/*
 * Builds and fills the home screen's banner area: an auto-scrolling, looping pager of advert pages
 * with an icon indicator, plus a row of fixed banners beneath it. createView inflates the layout
 * and looks up every view, so it must run before any other method. showResult then pushes one
 * HomeResult into both parts, and callers can start or stop scrolling or read a page's advert by
 * position. Fixed-banner clicks reach itemClickListener through tags set on each child view.
 */
package com.valrabex.bt.activity.main;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ActivityViewController;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.pager.autoscroll.AutoScrollViewPager;
import com.rentalor.view.pager.indicator.IconPageIndicator;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.main.BannerPageAdapter;
import com.valrabex.bt.bean.main.HomeAdvertBanner;
import com.valrabex.bt.bean.main.HomeFixBanner;
import com.valrabex.bt.bean.main.HomeResult;
import com.valrabex.bt.callback.Codes;

import java.util.List;

/**
 * 首页Banner
 */
public class HomeBannerView extends ActivityViewController implements Codes
{
    /**
     * Pager height in pixels, derived from the screen width in initViews and shared with the
     * adapter.
     */
    private int bannerHeight;
    private FrameLayout bannerContainer;
    private AutoScrollViewPager bannerPager;
    private IconPageIndicator pageIndicator;
    private BannerPageAdapter bannerAdapter;
    private View bottomBar;
    private LinearLayout fixBannerLayout;
    BannerClickCallback itemClickCallback;
    private View.OnClickListener itemClickListener = new BannerClickListener(this);

    public HomeBannerView(Activity context)
    {
        super(context);
    }

    @Override
    protected View createView(Activity context, Object... args)
    {
        View view = context.getLayoutInflater().inflate(LayoutIds.homeBanner, null);
        // Banner
        initViews(view);
        // fix banner
        initFixLayout(view);
        return view;
    }

    private void initViews(View view)
    {
        // Keeps a fixed width-to-height ratio; a 720 px wide screen gives a height of about 344
        // px.
        bannerHeight = (int) (screenWidth * 0.47777778F);
        bannerContainer = (FrameLayout) view.findViewById(ViewIds.bannerContainer);
        bannerContainer.getLayoutParams().height = bannerHeight;
        bannerPager = (AutoScrollViewPager) view.findViewById(ViewIds.bannerPager);
        // Pages slide over 800 ms and advance every 3 seconds; a touch stops auto-scroll, and
        // cycling wraps the last page back to the first.
        ViewUtils.setScrollDuration(bannerPager, 800);
        bannerPager.setInterval(3000L);
        bannerPager.setStopOnTouch(true);
        bannerPager.setCycle(true);
        // The adapter is built with the same width and height as the container so pages fill it.
        bannerAdapter = new BannerPageAdapter(screenWidth, bannerHeight);
        bannerPager.setAdapter(bannerAdapter);
        pageIndicator = (IconPageIndicator) view.findViewById(ViewIds.bannerIndicator);
        pageIndicator.setIconSpacing(DensityUtils.dp2px(3.0F));
        pageIndicator.setViewPager(bannerPager);
        bottomBar = view.findViewById(ViewIds.bannerBottomBar);
    }

    private void initFixLayout(View view)
    {
        fixBannerLayout = (LinearLayout) view.findViewById(ViewIds.fixBannerLayout);
    }

    public void setBannerObserver(final OnItemViewClickListener adapterObserver)
    {
        bannerAdapter.setOnItemViewClickListener(adapterObserver);
    }

    public void setItemClickCallback(final BannerClickCallback callback)
    {
        itemClickCallback = callback;
    }

    public HomeAdvertBanner getBanner(int position)
    {
        return bannerAdapter.getPageData(position);
    }

    public void showResult(HomeResult result)
    {
        updateBanner(result);
        updateFixBanners(result);
    }

    // Banner操作
    public void startAutoScroll()
    {
        // With zero or one page there is nothing to cycle, so scrolling is not started.
        if (bannerAdapter.getCount() > 1)
        {
            bannerPager.startAutoScroll();
        }
    }

    public void stopAutoScroll()
    {
        bannerPager.stopAutoScroll();
    }

    private void updateBanner(HomeResult result)
    {
        // pager
        bannerPager.stopAutoScroll();
        // Auto-scroll is stopped before the data swap, and a null result clears the pages; setting
        // the adapter again makes the pager rebuild its pages from the new data.
        bannerAdapter.setData(result == null ? null : result.getBanner());
        bannerPager.setAdapter(bannerAdapter);
        bannerAdapter.notifyDataSetChanged();
        pageIndicator.notifyDataSetChanged();
        ViewUtils.showView(bannerContainer);
        // Scrolling restarts from the first page only when there are at least two pages.
        if (bannerAdapter.getCount() > 1)
        {
            pageIndicator.setCurrentItem(0);
            bannerPager.startAutoScroll();
        }
        List<HomeFixBanner> fixBannerList;
        // The indicator's position follows the fixed-banner list: with none, the bottom bar is
        // hidden and the indicator sits 10 dp above the bottom; otherwise the bar shows and the
        // margin drops to 0.
        if (CollectionUtils.isEmpty(fixBannerList = (result != null ? result.getBanner_bottom_element() : null)))
        {
            ViewUtils.hideView(bottomBar);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pageIndicator.getLayoutParams();
            lp.bottomMargin = DensityUtils.dp2px(10.0F);
            pageIndicator.setLayoutParams(lp);
        }
        else
        {
            ViewUtils.showView(bottomBar);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pageIndicator.getLayoutParams();
            lp.bottomMargin = 0;
            pageIndicator.setLayoutParams(lp);
        }
    }

    private void updateFixBanners(HomeResult result)
    {
        List<HomeFixBanner> fixBanners;
        fixBanners = result == null ? null : result.getBanner_bottom_element();
        // The number of child views in the layout caps how many fixed banners show: extra list
        // entries are ignored and extra children are hidden. For example, two banners and three
        // children fill children 0 and 1 and hide child 2.
        for (int index = 0; index < fixBannerLayout.getChildCount(); index++)
        {
            final View child = fixBannerLayout.getChildAt(index);
            AsyncImageView imageView = (AsyncImageView) child.findViewById(ViewIds.fixBannerImage);
            imageView.setFadeInEnabled(true);
            imageView.setCacheEnabled(true);
            TextView textView = (TextView) child.findViewById(ViewIds.fixBannerTitle);
            final HomeFixBanner banner;
            if ((banner = (HomeFixBanner) CollectionUtils.getOrNull(fixBanners, index)) == null)
            {
                // A child with no banner has its tag, listener, image and text cleared so no
                // earlier banner's data or click stays on it.
                child.setTag(null);
                child.setOnClickListener(null);
                ViewUtils.goneView(child);
                imageView.clearImage(true);
                textView.setText(null);
            }
            else
            {
                imageView.loadImage(banner.getPhoto());
                textView.setText(banner.getTitle());
                // The tag holds a 1-based position string, "1" for the first child, plus the
                // banner, for the shared click listener.
                child.setTag(new BannerItemTag(String.valueOf(index + 1), banner));
                child.setOnClickListener(itemClickListener);
                ViewUtils.showView(child);
            }
        }
        // The whole row collapses when the list is null or empty.
        if (CollectionUtils.isEmpty(fixBanners))
        {
            ViewUtils.goneView(fixBannerLayout);
        }
        else
        {
            ViewUtils.showView(fixBannerLayout);
        }
    }
}
