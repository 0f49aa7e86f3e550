/*
 * Builds the four search result pages for the result fragment's pager and titles them from the
 * string list passed to setData. Each page is created with the owner's keyword as it stands at
 * creation time, plus its position. Positions 0 to 3 are also linked back to the owner through
 * setResultFra. Later keyword changes reach existing pages only when the owner calls setKeyword or
 * updateKeyword on pages fetched through getPage.
 */
package com.valrabex.bt.activity.search;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.rentalor.adapter.ExFragmentPagerStateAdapter;
import com.valrabex.bt.activity.search.result.BaseResultPageFra;
import com.valrabex.bt.activity.search.result.PostResultPageFra;
import com.valrabex.bt.activity.search.result.ProductResultPageFra;
import com.valrabex.bt.activity.search.result.TopicResultPageFra;
import com.valrabex.bt.activity.search.result.UserResultPageFra;

class ResultPagerAdapter extends ExFragmentPagerStateAdapter<String>
{
    final SearchMainResultFra owner;
    
    public ResultPagerAdapter(SearchMainResultFra fra, Context context, FragmentManager fm)
    {
        super(context, fm);
        owner = fra;
    }
    
    /**
     * Goes through instantiateItem, so callers get the fragment the adapter holds for that
     * position, cast to the common result page type.
     */
    public BaseResultPageFra getPage(ViewPager pager, int position)
    {
        return (BaseResultPageFra) instantiateItem(pager, position);
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
    }
    
    @Override
    public Fragment getItem(int position)
    {
        BaseResultPageFra fra;
        // Positions 0 to 3 map to the product, topic, post and user pages, in the same order as
        // the titles from SearchMainResultFra.tabTitles.
        switch (position)
        {
            case 0:
                fra = ProductResultPageFra.newInstance(getContext(), owner.keyword, position);
                fra.setResultFra(owner);
                break;
            case 1:
                fra = TopicResultPageFra.newInstance(getContext(), owner.keyword, position);
                fra.setResultFra(owner);
                break;
            case 2:
                fra = PostResultPageFra.newInstance(getContext(), owner.keyword, position);
                fra.setResultFra(owner);
                break;
            case 3:
                fra = UserResultPageFra.newInstance(getContext(), owner.keyword, position);
                fra.setResultFra(owner);
                break;
            default:
                fra = ProductResultPageFra.newInstance(getContext(), owner.keyword, position);
                break;
        }
        return fra;
    }
    
    @Override
    public CharSequence getPageTitle(int position)
    {
        // The title comes from the data list, so position 2 returns the third string set through
        // setData.
        return getDataItem(position);
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        return (BaseResultPageFra) super.instantiateItem(container, position);
    }
    
}
