package com.valrabex.bt.activity.main;

import android.support.v4.view.ViewPager;

/**
 * 个人页 tab 切换：下拉和滚动跟随当前页的列表
 */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final PersonalFra fragment;

    TabPageChangeListener(PersonalFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.scrollLayout.getHelper().setCurrentScrollableContainer(
                fragment.pagerAdapter.getFragmentAt(fragment.viewPager, position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
