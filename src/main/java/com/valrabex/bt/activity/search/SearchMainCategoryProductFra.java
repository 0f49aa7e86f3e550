/*
 * Two-pane category browser with a narrow left list of category groups and a right list of the
 * selected group's children. After the layout is set, a request for the category list is started,
 * and a non-empty response fills the group list and selects the first group. Selecting a group
 * marks it, redraws the groups, rebinds the child list from its subclass list and logs an event.
 * Tapping a child opens that category's product list. The selectedGroup field tracks which group
 * currently carries the selected flag.
 */
package com.valrabex.bt.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.adapter.listing.ProductCategoryChildAdapter;
import com.valrabex.bt.adapter.listing.ProductCategoryGroupAdapter;
import com.valrabex.bt.api.ProductApi;
import com.valrabex.bt.bean.product.ProductCategoryChild;
import com.valrabex.bt.bean.product.ProductCategoryGroup;
import com.valrabex.bt.helper.ThemeHelper;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 搜索分类单品
 * 
 */
public class SearchMainCategoryProductFra extends BtHttpFrameVFragment<List<ProductCategoryGroup>>{
	
	public static SearchMainCategoryProductFra newInstance(Context context)
	{
		return (SearchMainCategoryProductFra) Fragment.instantiate(context,SearchMainCategoryProductFra.class.getName());
	}
	
	private ListView groupList;
	private ListView childList;
	private ProductCategoryGroupAdapter groupAdapter;
	private ProductCategoryChildAdapter childAdapter;
	private ProductCategoryGroup selectedGroup;
	
	private void bindGroups(List<ProductCategoryGroup> gpList)
	{
		groupAdapter.setData(gpList);
		groupAdapter.notifyDataSetChanged();
	}
	
	private void bindChildren(List<ProductCategoryChild> cList)
	{
		childAdapter.setData(cList);
		childAdapter.notifyDataSetChanged();
		// Scrolls the child list back to the top so a newly chosen group does not open at the
		// previous group's scroll offset.
		childList.setSelectionFromTop(0, 0);
	}
	
	final void selectGroup(int index)
	{
		ProductCategoryGroup group = groupAdapter.getItem(index);
		// Null rows and a tap on the already selected group are ignored, so no redundant rebind or
		// tracking event happens.
		if (group != null && selectedGroup != group)
		{
			if (selectedGroup != null)
			{
				// Clears the previous flag so only one group is drawn as selected.
				selectedGroup.setlSelected(false);
			}
			group.setlSelected(true);
			selectedGroup = group;
			groupAdapter.notifyDataSetChanged();
			bindChildren(group.getSubclass());
			trackEventWithLabel("SEARCH_CATEGORY_PRODUCT_GROUP_ITEM_CLICK", group.getName());
		}
	}
	
	final void openChild(int position)
	{
		ProductCategoryChild category = childAdapter.getItem(position);
		if(category!=null)
		{
			SearchMainCategoryProductListAct.start(getActivity(), category.getId(), category.getName());
			trackEventWithLabel("SEARCH_CATEGORY_PRODUCT_CHILD_ITEM_CLICK",category.getName());
		}
	}
	
	@Override
	protected boolean invalidateContent(List<ProductCategoryGroup> categories)
	{
		// An empty or null list binds nothing and returns false. Otherwise group 0 is selected
		// right away so its children fill the right pane.
		if(!CollectionUtils.isEmpty(categories))
		{
			bindGroups(categories);
			selectGroup(0);
			return true;
		}
		return false;
	}

	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameVFragment#initData()
	 */
	@Override
	protected void initData()
	{
		
	}

	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameVFragment#getHttpTask(java.lang.Object[])
	 */
	@Override
	protected RequestSpec buildRequest(Object... params)
	{
		
		return new RequestSpec(ProductApi.newCategoryList(), ProductCategoryGroup.class);
	}

	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameVFragment#initTitleView()
	 */
	@Override
	protected void initTitleView()
	{
		
	}

	/**
	 * @see com.valrabex.bt.activity.aframe.BtHttpFrameVFragment#initContentView()
	 */
	@Override
	protected void initContentView()
	{
		ThemeHelper.setThemeBackground(getActivity(), getContentView());
		
		groupAdapter = new ProductCategoryGroupAdapter();
		groupAdapter.setOnItemViewClickListener(new GroupClickListener(this));
		groupList = (ListView) findViewById(ViewIds.categoryGroupList);
		// Fixes the group pane at 76dp wide, whatever width the layout gives it.
		groupList.getLayoutParams().width = DensityUtils.dp2px(76.0F);
		groupList.setAdapter(groupAdapter);
		
		childAdapter = new ProductCategoryChildAdapter(DensityUtils.dp2px(16.0F));
		childAdapter.setOnItemViewClickListener(new ChildClickListener(this));
		childList = (ListView) findViewById(ViewIds.categoryChildList);
		// 16dp spacer views pad the top and bottom of the child list. They are added before
		// setAdapter, which older ListView versions require for header views.
		childList.addHeaderView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(16.0F)));
		childList.addFooterView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(16.0F)));
		childList.setAdapter(childAdapter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setContentView(LayoutIds.fraSearchMainCategoryProduct);
		executeFrameRefresh();
	}

}
