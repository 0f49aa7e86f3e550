/*
 * Topic category list on the search category screen. It fetches scene categories from the content
 * API as TopicCategory items. It shows them in a list padded with 10dp spacer views above and
 * below. Clicking an item opens the topic list for that category and logs the category name.
 * Loading starts in onActivityCreated, right after the list view is set up.
 */
package com.valrabex.bt.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.activity.aframe.BtHttpFrameLvFragment;
import com.valrabex.bt.activity.topic.TopicListForCategorySceneAct;
import com.valrabex.bt.adapter.listing.TopicCategoryAdapter;
import com.valrabex.bt.api.ContentApi;
import com.valrabex.bt.bean.topic.TopicCategory;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.ThemeHelper;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 搜索分类清单Fra
 * 
 */
public class SearchMainCategoryTopicFra extends BtHttpFrameLvFragment<List<TopicCategory>> implements OnItemViewClickListener,Codes{
	
	public static SearchMainCategoryTopicFra newInstance(Context context)
	{
		// Created through Fragment.instantiate with no arguments, so the page takes no input from
		// its creator.
		return (SearchMainCategoryTopicFra) Fragment.instantiate(context,SearchMainCategoryTopicFra.class.getName());
	}
	
	private TopicCategoryAdapter adapter;
	
	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameLvFragment#initData()
	 */
	@Override
	protected void initData()
	{
		
	}

	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameLvFragment#getHttpTask(java.lang.Object[])
	 */
	@Override
	protected RequestSpec buildRequest(Object... params)
	{
		// Ignores params; every refresh requests the same endpoint and parses the response as
		// TopicCategory.
		return new RequestSpec(ContentApi.sceneCategory(), TopicCategory.class);
	}

	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameLvFragment#initTitleView()
	 */
	@Override
	protected void initTitleView()
	{
		
	}

	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameLvFragment#initContentView()
	 */
	@Override
	protected void initContentView()
	{
		ThemeHelper.setThemeBackground(getActivity(), getContentView());
		// One 10dp pixel value drives both the adapter's spacing argument and the heights of the
		// header and footer spacers.
		int tenDp = DensityUtils.dp2px(10.0F);
		adapter = new TopicCategoryAdapter(tenDp);
		adapter.setOnItemViewClickListener(this);
		// Header and footer are added before setAdapter, which older ListView versions require.
		getListView().addHeaderView(ViewUtils.createSpaceView(getActivity(), tenDp));
		getListView().addFooterView(ViewUtils.createSpaceView(getActivity(), tenDp));
		setAdapter(adapter);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setupListView();
		executeFrameRefresh();
	}

	/**
	 * @see com.rentalor.adapter.OnItemViewClickListener#onItemViewClick(int, android.view.View)
	 */
	@Override
	public void onItemViewClick(int position, View v)
	{
		TopicCategory category = adapter.getItem(position);
		// A null item opens nothing and records no event.
		if(category!=null)
		{
			TopicListForCategorySceneAct.start(getActivity(), category);
			trackEventWithLabel("SEARCH_CATEGORY_TOPIC_ITEM_CLICK", category.getName());
		}
	}
}
