/*
 * Supplies a two-page pager for one category: each page is a new topic-list fragment for the
 * activity's category id, with page 0 titled latest and page 1 titled hottest.
 */
package com.valrabex.bt.activity.topic;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.rentalor.adapter.ExFragmentPagerAdapter;

final class TopicCategoryPagerAdapter extends ExFragmentPagerAdapter {

    final TopicListForCategorySceneAct activity;

    public TopicCategoryPagerAdapter(TopicListForCategorySceneAct activity, Context context, FragmentManager fm) {
        super(context, fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call; the boolean is true only for page 0, so page 1
        // gets false.
        return new TopicListForCategorySceneAct$TopicListCategoryFra(activity.category.getId(), position == 0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "最新" : "最热";
    }

}
