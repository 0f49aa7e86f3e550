/*
 * Search result screen: a four-tab pager of product, topic, post and user pages that all search
 * the same keyword. searchKeyword stores the keyword, and the adapter passes it to each new page
 * it creates. Once the view is ready, searchKeyword also pushes the keyword to the current page
 * and its two neighbours and drops the saved per-page states. Selecting a tab refreshes that page
 * if it has pending work, notifies the refresh listener and logs an analytics event.
 */
package com.valrabex.bt.activity.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.rentalor.util.ViewUtils;
import com.rentalor.view.pager.indicator.TabStripIndicator;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.search.result.BaseResultPageFra;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.activity.JzydFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果
 * 
 */
public class SearchMainResultFra extends JzydFragment implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;

	private TabStripIndicator tabIndicator;
	private ResultPagerAdapter pagerAdapter;

	/**
	 * Package-visible so ResultPagerAdapter.getItem can pass it to the pages it creates.
	 */
	String keyword;

	/**
	 * Becomes true in onActivityCreated after setContentView; until then searchKeyword only
	 * records the keyword.
	 */
	private boolean ready;

	private void updatePage(String keyword, int pageIndex)
	{
		// The bounds check lets callers pass current minus one or plus one without checking first;
		// on the first tab, index -1 is simply skipped.
		if (pageIndex >= 0 && pageIndex < pagerAdapter.getCount())
		{
			BaseResultPageFra page = pagerAdapter.getPage(viewPager, pageIndex);
			if (page != null)
			{
				page.setKeyword(keyword);
			}
		}
	}

	private void trackTab(int index)
	{
		switch (index)
		{
			case 0:
				trackEvent("SEARCH_RESULT_PRODUCT_CHECKED");
				break;
			case 1:
				trackEvent("SEARCH_RESULT_TOPIC_CHECKED");
				break;
			case 2:
				trackEvent("SEARCH_RESULT_POST_CHECKED");
				break;
			case 3:
				trackEvent("SEARCH_RESULT_USER_CHECKED");
				break;
		}
	}

	private List<String> tabTitles()
	{
		List<String> titles = new ArrayList<String>(4);
		titles.add("单品");
		titles.add("清单");
		titles.add("帖子");
		titles.add("用户");
		return titles;
	}

	private void clearListeners()
	{
		if (pageListeners != null)
		{
			pageListeners.clear();
		}
	}

	private ResultRefreshListener listener;

	public void setListener(ResultRefreshListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Saved PageState per page index, created lazily on the first put and emptied whenever a new
	 * keyword is searched.
	 */
	private HashMap<Integer, PageState> pageListeners;

	public boolean putPageListener(int pageIndex, PageState pageState)
	{
		if (pageListeners == null)
		{
			pageListeners = new HashMap<Integer, PageState>();
		}
		pageListeners.put(pageIndex, pageState);
		return true;
	}

	public PageState getPageListener(int pageIndex)
	{
		// Returns null both before any put and for an index never stored.
		return pageListeners == null ? null : pageListeners.get(pageIndex);
	}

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
		ViewUtils.bindKeyboardHide(getContentView(), null);

		pagerAdapter = new ResultPagerAdapter(this, getActivity(), getChildFragmentManager());
		pagerAdapter.setData(tabTitles());
		viewPager = (ViewPager) findViewById(ViewIds.resultViewPager);
		viewPager.setAdapter(pagerAdapter);

		tabIndicator = (TabStripIndicator) findViewById(ViewIds.resultTabIndicator);
		tabIndicator.setShouldExpand(true);
		tabIndicator.setTypeface(FontManager.getTypeface());
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(this);
	}

	public void searchKeyword(String keyword)
	{
		this.keyword = keyword;
		if (ready)
		{
			// The neighbours get setKeyword while only the visible page gets updateKeyword; on tab
			// 1 this touches pages 0 and 2.
			updatePage(keyword, viewPager.getCurrentItem() - 1);
			updatePage(keyword, viewPager.getCurrentItem() + 1);
			// Cleared before the current page is updated, so getPageListener returns null for
			// every page until the pages store new state.
			clearListeners();
			pagerAdapter.getPage(viewPager, viewPager.getCurrentItem()).updateKeyword(keyword);
		}
	}

	public void reset()
	{
	}

	public void notifyRefresh()
	{
		if (listener != null)
		{
			listener.refresh();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setContentView(LayoutIds.fraSearchMainResult);
		ready = true;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageSelected(int position)
	{
		pagerAdapter.getPage(viewPager, position).refreshIfPending();
		notifyRefresh();
		trackTab(position);
	}
}
