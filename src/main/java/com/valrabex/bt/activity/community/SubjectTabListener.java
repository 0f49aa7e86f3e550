/*
 * Switches the subject screen's list between two tabs that share one adapter and one list view.
 * The left tab shows the stored hot posts; the right tab shows the latest posts or starts a
 * refresh. Each switch saves the page counter and scroll position of the tab being left and
 * restores the other tab's page counter. Both the top and bottom tab bars are updated so they stay
 * in step.
 */
package com.valrabex.bt.activity.community;

import com.valrabex.bt.view.community.TabSwitchListener;

import java.util.ArrayList;

class SubjectTabListener implements TabSwitchListener {

    final SubjectInfoFra fragment;

    SubjectTabListener(SubjectInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftSelected() {
        fragment.trackEvent("click_Community_HotTopicDetail_Lastesttab");
        // Saves the right tab's page into lastPage and restores the left tab's page, which
        // onRightSelected saved in page.
        fragment.lastPage = fragment.getCurrentPage();
        fragment.setCurrentPage(fragment.page);
        fragment.pendingCount = fragment.getXListView()
                .getFirstVisiblePosition();
        fragment.tabType = "0";
        fragment.adapter.setData(fragment.hotPosts);
        fragment.adapter.notifyDataSetChanged();

        // Load-more is turned on only when the row count is a whole multiple of the page size. For
        // example, 40 rows with a page size of 20 enables it, while 35 rows leaves the setting as
        // it was.
        if (fragment.adapter.getCount() % fragment.getPageSize() == 0) {
            fragment.getXListView().setLoadMoreEnabled(true);
        }

        fragment.topTabHeader.selectLeft();
        fragment.bottomTabBar.selectLeft();
    }

    @Override
    public void onRightSelected() {
        fragment.trackEvent("click_Community_HotTopicDetail_Fancytab");
        fragment.page = fragment.getCurrentPage();
        fragment.setCurrentPage(fragment.lastPage);
        fragment.loadedCount = fragment.getXListView()
                .getFirstVisiblePosition();
        fragment.tabType = "1";

        // While isLoading is false, the list is emptied, a refresh starts and the flag is set.
        // While the flag stays true, later switches show latestPosts without another refresh.
        if (!fragment.isLoading) {
            fragment.adapter.setData(new ArrayList());
            fragment.adapter.notifyDataSetChanged();
            fragment.getXListView().startRefresh();
            fragment.isLoading = true;
        } else {
            fragment.adapter.setData(fragment.latestPosts);
            fragment.adapter.notifyDataSetChanged();
        }

        if (fragment.adapter.getCount() % fragment.getPageSize() == 0) {
            fragment.getXListView().setLoadMoreEnabled(true);
        }
        fragment.topTabHeader.selectRight();
        fragment.bottomTabBar.selectRight();
    }
}
