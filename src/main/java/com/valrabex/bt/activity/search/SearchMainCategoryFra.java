/*
 * Category screen of the search page. Once the activity is created, it sets its layout and wires a
 * two-page pager to a tab strip. The tab strip stretches its tabs across the width and uses the
 * shared typeface. Selecting a page records an analytics event for the product or topic page, then
 * cancels pending async image loads.
 */
package com.valrabex.bt.activity.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.view.pager.indicator.TabStripIndicator;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.activity.JzydFragment;

/**
 * 搜索分类Fra
 * 
 */
public class SearchMainCategoryFra extends JzydFragment implements ViewPager.OnPageChangeListener {
	
	private TabStripIndicator tabIndicator;
	private CategoryPagerAdapter pagerAdapter;
	
	@Override
	protected void initData()
	{
		
	}
	
	@Override
	protected void initTitleView()
	{
		
	}
	
	@Override
	protected void initContentView()
	{
		// The child fragment manager makes the pager pages children of this fragment rather than
		// of the activity.
		pagerAdapter = new CategoryPagerAdapter(this,getActivity(),getChildFragmentManager());
		pagerAdapter.setItemDestroyEnabled(true);
		ViewPager viewPager = (ViewPager) findViewById(ViewIds.categoryViewPager);
		viewPager.setAdapter(pagerAdapter);
		
		tabIndicator = (TabStripIndicator) findViewById(ViewIds.categoryTabIndicator);
		tabIndicator.setShouldExpand(true);
		tabIndicator.setTypeface(FontManager.getTypeface());
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(this);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(LayoutIds.fraSearchMainCategory);
	}

	/**
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
	 */
	@Override
	public void onPageScrollStateChanged(int state)
	{
		
	}

	/**
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		
	}

	/**
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
	 */
	@Override
	public void onPageSelected(int position)
	{
		// Position 0 is the product page; any other index is reported as the topic page.
		if(position==0)
		{
			trackEvent("SEARCH_CATEGORY_PRODUCT_CHECKED_COUNT");
		}else
		{
			trackEvent("SEARCH_CATEGORY_TOPIC_CHECKED_COUNT");
		}
		// Runs on every page change, whichever page was selected, after the event is recorded.
		AsyncImageView.cancelPendingLoads();
	}
}
