/*
 * Supplies the tab pages of another user's profile in OtherPersonalFra. Position 0 builds a
 * publish tab and position 1 an interact tab, both for the fragment's userId. Page titles come
 * from the adapter's string data items.
 */
package com.valrabex.bt.activity.personal;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.rentalor.adapter.ExFragmentPagerStateAdapter;

/** 选项页面TabPager数据适配器 */
class TabPagerAdapter extends ExFragmentPagerStateAdapter<String>
{
	/**
	 * userId is read each time a page is built, so it has to be set before the pager asks for
	 * pages.
	 */
	final OtherPersonalFra fragment;
	
    public TabPagerAdapter(OtherPersonalFra fragment, Context context, FragmentManager fm)
    {
        super(context, fm);
        this.fragment = fragment;
    }

    /**
     * Casts the page the base adapter returns for this position to TabContentBaseFra, so callers
     * can reach a tab's fragment.
     */
    public TabContentBaseFra getTabFragment(ViewPager container, int position)
    {
        return (TabContentBaseFra) instantiateItem(container, position);
    }

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		super.destroyItem(container, position, object);
	}

    @Override
    public Fragment getItem(int position)
    {
        TabContentBaseFra item = null;
        // Positions other than 0 and 1 return null, so the pager is not meant to ask for a third
        // page.
        switch (position)
        {
            case 0:
                // Both tab factories receive the position and false unchanged, with only the
                // fragment class differing.
                item = TabContentPublishFra.newInstance(getContext(), position, false, fragment.userId);
                break;
            case 1:
                item = TabContentInteractFra.newInstance(getContext(), position, false, fragment.userId);
                break;
            default:
                break;
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // The title is the string data item stored at the same position.
        return getDataItem(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        return (TabContentBaseFra) super.instantiateItem(container, position);
    }
}
