/*
 * Completion callback for a pull-down refresh; it reaches the personal fragment through the
 * PullRefreshListener that created it and ends the scroll layout's refresh state.
 */
package com.valrabex.bt.activity.main;

import com.valrabex.bt.activity.aframe.OnFragmentAction;

final class RefreshCallback implements OnFragmentAction{
    final PullRefreshListener pullListener;

    RefreshCallback(com.valrabex.bt.activity.main.PullRefreshListener pullRefreshListener) {
        this.pullListener = pullRefreshListener;
    }
    @Override
    public void onComplete() {

        pullListener.fragment.scrollLayout.onRefreshComplete(); // 重置下拉刷新页面

    }
}
