/*
 * Pager adapter for the group detail tabs. Each page is a GroupDetailActFraPagerFra built for its
 * position and the group id from the parent fragment's arguments. Each page title is the String
 * item stored at that position.
 */
package com.valrabex.bt.activity.community;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.rentalor.adapter.ExFragmentPagerStateAdapter;

final class GroupPagerAdapter extends
        ExFragmentPagerStateAdapter<String> {

    final GroupDetailActFra fragment;

    public GroupPagerAdapter(GroupDetailActFra fragment,
                             Context context, FragmentManager fm) {
        super(context, fm);
        this.fragment = fragment;
    }

    /**
     * Goes through instantiateItem, so the caller gets the adapter's page object for that index,
     * cast to the page type.
     */
    public GroupDetailActFraPagerFra getPagerFragment(
            ViewPager viewPager, int index) {
        return (GroupDetailActFraPagerFra) instantiateItem(viewPager,
                index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
            Object object) {

        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int pos) {

        // Reads "groupId" from the parent fragment's arguments on every call, so those arguments
        // must hold it before any page is built.
        GroupDetailActFraPagerFra appSearchFragment = GroupDetailActFraPagerFra
                .newInstance(getContext(), pos, fragment.getArguments().getString(
                        "groupId"));

        // Gives each page a reference back to the detail fragment.
        appSearchFragment.setGroupDetailFra(fragment);

        return appSearchFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getItemData(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return (GroupDetailActFraPagerFra) super.instantiateItem(container,
                position);
    }

}
