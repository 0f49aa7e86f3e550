/*
 * Hosts the follow and fans tabs for one user and shows each count in its tab title. start passes
 * the user id and both counts as extras, and initData reads them and clamps negatives to 0.
 * initTitleView builds the pager adapter with those titles and links the ViewPager and the tab
 * strip. The activity listens to UserFollowLoader from onCreate to onDestroy, so each follow
 * change adjusts the follow count and redraws the titles.
 */
package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.rentalor.view.pager.indicator.TabStripIndicator;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;

import java.util.ArrayList;
import java.util.List;

public class FollowAndFansListAct extends BtFragmentActivity implements FollowUserListener {

    /**
     * follow and fans are the starting counts shown in the two tab titles.
     */
    public static void start(Activity activity, String userId, int follow, int fans) {
        Intent intent = new Intent();
        intent.setClass(activity, FollowAndFansListAct.class);
        intent.putExtra("userId", userId);
        intent.putExtra("follow", follow);
        intent.putExtra("fans", fans);
        activity.startActivity(intent);
    }

    private TabStripIndicator tabIndicator;
    private ViewPager viewPager;

    private int followCount;
    private int fansCount;
    private FollowAndFansPagerAdapter pagerAdapter;

    @Override
    protected void initData() {
        followCount = getIntent().getIntExtra("follow", 0);
        if (followCount < 0) {
            followCount = 0;
        }

        fansCount = getIntent().getIntExtra("fans", 0);
        if (fansCount < 0) {
            fansCount = 0;
        }
    }

    @Override
    public void onFollowChanged(FollowUserAttrs followUserAttrs) {
        // Type "0" lowers the count without going below zero, so 3 becomes 2 while 1 and 0 both
        // become 0; every other type raises it by one. Only followCount changes, and fansCount
        // stays as received.
        if ("0".equals(followUserAttrs.getAttrFollowType())) {
            followCount = followCount>1 ? followCount-1 : 0;
        } else {
            followCount = followCount + 1;
        }
        // Titles are rebuilt first, then the tab strip redraws them; both rely on pagerAdapter and
        // tabIndicator from initTitleView.
        updateTabTitles();
        tabIndicator.notifyDataSetChanged();
    }

    @Override
    protected void initContentView() {
        FontManager.applyTypeface(addTitleMiddleTextView("关注/粉丝"));
    }

    private void updateTabTitles() {
        List<String> titles = new ArrayList<>(2);

        // Each title puts the label and its count on two lines, e.g. a follow count of 12 gives
        // the follow label, a newline, then 12.
        titles.add(0, String.format("关注\n%s", followCount));
        titles.add(1, String.format("粉丝\n%s", fansCount));

        pagerAdapter.setData(titles);
    }

    @Override
    protected void initTitleView() {
        // Titles are set on the adapter before it reaches the ViewPager, and the tab strip is
        // linked only after the pager has its adapter.
        pagerAdapter = new FollowAndFansPagerAdapter(this, this, getSupportFragmentManager());
        updateTabTitles();
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);
        viewPager.setAdapter(pagerAdapter);

        tabIndicator = (TabStripIndicator) findViewById(ViewIds.tabIndicator);
        tabIndicator.setTypeface(FontManager.getTypeface());
        tabIndicator.setShouldExpand(false);
        tabIndicator.setViewPager(viewPager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.actFollowAndFansList);
        UserFollowLoader.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserFollowLoader.getInstance().removeListener(this);
    }
}
