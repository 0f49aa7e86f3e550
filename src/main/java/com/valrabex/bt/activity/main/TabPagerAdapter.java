/*
 * State pager adapter for the four content tabs on the personal page, with its String data items
 * used as page titles. getItem builds a wish, topic, interact or publish fragment for positions 0
 * to 3. getFragmentAt fetches a page through instantiateItem. getItemPosition calls resetPage on
 * list fragments before the base class decides their position.
 */
package com.valrabex.bt.activity.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.rentalor.adapter.ExFragmentPagerStateAdapter;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.activity.personal.TabContentBaseFra;
import com.valrabex.bt.activity.personal.TabContentInteractFra;
import com.valrabex.bt.activity.personal.TabContentPublishFra;
import com.valrabex.bt.activity.personal.TabContentTopicFra;
import com.valrabex.bt.activity.personal.TabContentWishFra;

final class TabPagerAdapter extends ExFragmentPagerStateAdapter<String> {
    final PersonalFra fragment;

    public TabPagerAdapter(PersonalFra fragment, Context context,
                           FragmentManager manager) {
        super(context, manager );
        this.fragment = fragment;
    }

    /**
     * Goes through instantiateItem rather than getItem, so the adapter's base supplies the page
     * for that position. The cast needs every page to be a TabContentBaseFra, and all four getItem
     * cases produce one.
     */
    public TabContentBaseFra getFragmentAt(ViewPager pager, int position) {
        return (TabContentBaseFra) instantiateItem(pager, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        super.destroyItem(container,position,object);
    }


    @Override
    public Fragment getItem(int position) {
        // This local hides the outer fragment field. Positions other than 0 to 3 match no case, so
        // they leave it null.
        TabContentBaseFra fragment = null;
        switch (position) {
            case 0:
                fragment = TabContentWishFra.newInstance( getContext(), position );
                break;
            case 1:
                fragment = TabContentTopicFra.newInstance( getContext(), position );
                break;
            case 2:
                fragment = TabContentInteractFra.newInstance( getContext(), position, true, "");
                break;
            case 3:
                fragment = TabContentPublishFra.newInstance( getContext(), position, true, "");
                break;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object){

        // The pager asks this for each page when notifyDataSetChanged runs, so each list page gets
        // resetPage before the base decides its position.
        if( object != null && object instanceof BtHttpFrameXlvFragment ){
            ((BtHttpFrameXlvFragment) object).resetPage();
        }

        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return getDataItem(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return (TabContentBaseFra) super.instantiateItem(container, position);

    }
}
