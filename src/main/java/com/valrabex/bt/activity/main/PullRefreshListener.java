/*
 * On pull-down it reloads the user info, then refreshes the list fragment on the pager's current
 * page. A RefreshCallback is attached first, so the scroll layout's refresh state is reset when
 * loading completes.
 */
package com.valrabex.bt.activity.main;

import com.rentalor.view.scrolllayout.OnRefreshListener;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;

final class PullRefreshListener implements OnRefreshListener {
    final PersonalFra fragment;


    PullRefreshListener(PersonalFra fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPullDown(boolean isOnTop) {

        fragment.refreshUserInfo();

        BtHttpFrameXlvFragment fra = fragment.pagerAdapter.getFragmentAt(fragment.viewPager,
                fragment.viewPager.getCurrentItem());

        fra.setLoadListener(new RefreshCallback(this));
        fra.refresh();
    }
}
