package com.valrabex.bt.activity.community;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.rentalor.adapter.ExFragmentPagerStateAdapter;

/**
 * 关注/粉丝 两个tab
 */
final class FollowAndFansPagerAdapter extends ExFragmentPagerStateAdapter<String> {
    final FollowAndFansListAct activity;

    public FollowAndFansPagerAdapter(FollowAndFansListAct activity, Context context, FragmentManager fm) {
        super(context, fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        String className = position == 0
                ? FollowAndFansListAct$FollowListFra.class.getName()
                : FollowAndFansListAct$FansListFra.class.getName();
        return Fragment.instantiate(getContext(), className, activity.getIntent().getExtras());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getDataItem(position);
    }
}
