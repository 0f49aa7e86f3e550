/*
 * Pager adapter that builds one GoodThingsAllPagerFragment per GoodThingCategory and keeps each
 * page's product list when its fragment is destroyed. On destroy the fragment's saveState result
 * is stored under the category id; getItem later passes that holder, or null if none was saved, to
 * restoreState. Every page reports item events to the owning GoodThingsAllFragment.
 */
package com.valrabex.bt.activity.product;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.rentalor.adapter.ExFragmentPagerStateAdapter;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.product.GoodThingCategory;

import java.util.HashMap;

final class GoodThingsPagerAdapter extends ExFragmentPagerStateAdapter<GoodThingCategory> {
	
	private HashMap<String , ProductListHolder> pageHolders = new HashMap<String , ProductListHolder>();
	final GoodThingsAllFragment fragment;
	
	public GoodThingsPagerAdapter( GoodThingsAllFragment fragment , Context context , FragmentManager fm ) {
		super(context , fm);
		this.fragment = fragment;
	}
	
	private ProductListHolder getHolder(String categoryId) {
		// An empty id yields null without a lookup, matching putHolder, which never stores under
		// an empty id.
		return StringUtils.isEmpty(categoryId)? null : pageHolders.get(categoryId);
	}
	
	private boolean putHolder( String categoryId , ProductListHolder holder ) {
		boolean isOk = false;
		if (!StringUtils.isEmpty(categoryId) && holder != null) {
			pageHolders.put(categoryId , holder);
			isOk = true;
		}
		return isOk;
	}
	
	@Override
	public void destroyItem(ViewGroup container , int position , Object object) {
		super.destroyItem(container , position , object);
		GoodThingCategory category = getDataItem(position);
		GoodThingsAllPagerFragment thingFragment = (GoodThingsAllPagerFragment)object;
		// A later save for the same category replaces the earlier holder; a null holder is not
		// stored.
		putHolder(category.getId() , thingFragment.saveState());
	}

	@Override
	public CharSequence getPageTitle(int position) {
		GoodThingCategory category = getDataItem(position);
		return category.getName();
	}

	@Override
	public Fragment getItem(int position) {
		GoodThingCategory category = getDataItem(position);
		String categoryId = category.getId();
		// The last argument is true only for the first page.
		GoodThingsAllPagerFragment pagerFragment = GoodThingsAllPagerFragment.newInstance( getContext() , categoryId , position == 0);
		ProductListHolder holder = getHolder(categoryId);
		pagerFragment.restoreState(holder);
		pagerFragment.setItemListener(fragment);
		return pagerFragment;
	}

}
