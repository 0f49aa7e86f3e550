package com.valrabex.bt.activity.topic;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.m;

class SwipeStateListener implements m {

    final TopicInfoFra fragment;


    SwipeStateListener(TopicInfoFra fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a(SwipeLayout layout) {
        fragment.trackEvent("SCROLL_TOPIC_DETAIL_RELATION_POST");
        fragment.swipeLayout.b(true);

        fragment.isFirstLoad = true;
    }


    @Override
    public void a(SwipeLayout layout, float leftOffset, float topOffset) {
        fragment.swipeLayout.b(true);
    }


    @Override
    public void a(SwipeLayout layout, int leftShow, int topShow) {
        fragment.swipeLayout.b(true);
    }


    @Override
    public void b(SwipeLayout layout) {
        fragment.swipeLayout.b(false);
    }


    @Override
    public void c(SwipeLayout layout) {
        fragment.swipeLayout.b(true);
    }


    @Override
    public void d(SwipeLayout layout) {
        fragment.trackEvent("SCROLL_TOPIC_DETAIL_RELATION_TOPIC");

        fragment.swipeLayout.b(false);

        fragment.isFirstLoad = false;
        fragment.userHeader.show();
    }
}
