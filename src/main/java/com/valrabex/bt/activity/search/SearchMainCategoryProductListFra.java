/*
 * Paged product list for one category child, whose category id is read from the fragment
 * arguments. Each page request asks the product API for that category's products at the given page
 * number and size, and the list rows come from the result's list. Tapping a row opens product
 * detail through ProductClickListener, which reads the package-private adapter.
 */
package com.valrabex.bt.activity.search;

import android.os.Bundle;

import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.listing.ProductAdapter;
import com.valrabex.bt.api.ProductApi;
import com.valrabex.bt.bean.search.SearchProductCategoryResult;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 搜索分类 - 商品列表Fra
 * 
 */
public class SearchMainCategoryProductListFra extends BtHttpFrameXlvFragment{
	
	private String categoryId;
	ProductAdapter adapter;
	
	@Override
	protected RequestSpec buildPageRequest(int pageNo, int pageSize)
	{
		return new RequestSpec(ProductApi.productListBySubclass(categoryId, pageNo, pageSize), SearchProductCategoryResult.class);
	}
	
	@Override
	protected List<?> getListData(Object data)
	{
		SearchProductCategoryResult result = (SearchProductCategoryResult) data;
		// A null result yields a null list rather than an exception.
		return result != null ? result.getList() : null;
	}
	
	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment#initData()
	 */
	@Override
	protected void initData()
	{
		// The id must be supplied under this exact argument key, and getArguments() must not be
		// null here.
		categoryId = getArguments().getString("catetoryId");
		adapter = new ProductAdapter();
		adapter.setOnItemViewClickListener(new ProductClickListener(this));
	}

	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment#getHttpTask(java.lang.Object[])
	 */
	@Override
	protected RequestSpec buildRequest(Object... params)
	{
		// The initial load uses the start page and is built the same way as later pages.
		return buildPageRequest(getStartPage(), getPageSize());
	}


	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment#initTitleView()
	 */
	@Override
	protected void initTitleView()
	{
		
	}
	
	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment#initContentView()
	 */
	@Override
	protected void initContentView()
	{
		setEmptyText(StringIds.emptyProductTip);
		setEmptyIcon(DrawableRes.icEmptyProduct);
		getXListView().setAdapter(adapter);
		// Adds a 5dp spacer below the last product.
		getXListView().addFooterView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(5.0F)));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setupListView();
		executeFrameRefresh();
	}
	
}
