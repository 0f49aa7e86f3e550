/*
 * Keyword suggestion screen built from two views, search history and hot words, each given a
 * listener built around this fragment. dispatchTag passes a chosen keyword on to the registered
 * SearchKeywordChangeListener. Hot words are requested as soon as the layout is set in
 * onActivityCreated.
 */
package com.valrabex.bt.activity.search;

import android.os.Bundle;

import com.rentalor.util.ViewUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.publish.HotTagsRequest;
import com.valrabex.bt.callback.Codes;
import com.valrabex.lib.activity.JzydFragment;

/**
 * 搜索提示标签
 * 
 */
public class SearchMainTagFra extends JzydFragment implements Codes {

	private final int tabType = 1;

	/**
	 * 搜索历史
	 */
	private SearchHistoryView historyView;

	/**
	 * 热门搜索
	 */
	SearchHotWordView hotView;
	
	private SearchKeywordChangeListener listener;
	
	void dispatchTag(String keyword)
	{
		// Without a registered listener, a chosen keyword is dropped.
		if(listener!=null)
		{
			listener.onKeywordChanged(keyword);
		}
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
		ViewUtils.bindKeyboardHide(getContentView(),null);
		
		historyView = new SearchHistoryView(getActivity(), findViewById(ViewIds.searchHistoryContainer));
		historyView.setListener(new SearchMainTagHistoryListener(this));
		hotView = new SearchHotWordView(getActivity(), findViewById(ViewIds.searchHotWordContainer));
		hotView.setListener(new SearchMainTagHotListener(this));
	}

	private void loadTags()
	{
		// Uses request id 1 and a callback that holds this fragment; the response is parsed as
		// String.
		executeHttpTask(1, HotTagsRequest.create(), new HotWordsResponseCallback(this,String.class));
	}
	
	/**
	 * 应用到最近搜索
	 */
	public void applyHistory(String keyword)
	{
		// Does nothing while historyView is still null, that is, before initContentView has run.
		if(historyView!=null)
		{
			historyView.addHistory(keyword);
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setContentView(LayoutIds.fraSearchMainTag);
		loadTags();
	}
	
	public void setListener(SearchKeywordChangeListener listener)
	{
		this.listener = listener;
	}
}
