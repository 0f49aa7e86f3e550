/*
 * Supplies the two pages of the category pager: position 0 builds a product category page and
 * every other position builds a topic category page, each with its own fixed tab title.
 */
package com.valrabex.bt.activity.search;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.rentalor.adapter.ExFragmentPagerStateAdapter;

class CategoryPagerAdapter extends ExFragmentPagerStateAdapter{

	final SearchMainCategoryFra owner;
	
    public CategoryPagerAdapter(SearchMainCategoryFra fra, Context context, FragmentManager fm)
    {
        super(context, fm);
        owner = fra;
    }
    
	@Override
	public int getCount()
	{
		// Fixed count; getItem and getPageTitle only tell position 0 apart from the rest.
		return 2;
	}

	@Override
	public Fragment getItem(int position)
	{
		return (Fragment) (position==0?SearchMainCategoryProductFra.newInstance(getContext()):SearchMainCategoryTopicFra.newInstance(getContext()));
	}
	
    @Override
    public CharSequence getPageTitle(int position)
    {
        return position==0?"单品":"清单";
    }

}
