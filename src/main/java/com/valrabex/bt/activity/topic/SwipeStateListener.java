/*
 * Keeps the fragment in step with its swipe layout. Starting to open tracks an event and sets
 * isFirstLoad. A full close tracks another event, clears isFirstLoad and shows the user header.
 * Swiping stays enabled while the layout moves and is switched off once it rests fully open or
 * closed.
 */
package com.valrabex.bt.activity.topic;

import com.daimajia.swipe.SwipeLayout;

class SwipeStateListener implements SwipeLayout.SwipeListener {

    final TopicInfoFra fragment;


    SwipeStateListener(TopicInfoFra fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onStartOpen(SwipeLayout layout) {
        fragment.trackEvent("SCROLL_TOPIC_DETAIL_RELATION_POST");
        fragment.swipeLayout.setSwipeEnabled(true);

        // Set when opening starts, not when it finishes, so the flag is already true while the
        // panel moves.
        fragment.isFirstLoad = true;
    }


    @Override
    public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {
        fragment.swipeLayout.setSwipeEnabled(true);
    }


    @Override
    public void onUpdate(SwipeLayout layout, int leftShow, int topShow) {
        fragment.swipeLayout.setSwipeEnabled(true);
    }


    @Override
    public void onOpen(SwipeLayout layout) {
        fragment.swipeLayout.setSwipeEnabled(false);
    }


    @Override
    public void onStartClose(SwipeLayout layout) {
        fragment.swipeLayout.setSwipeEnabled(true);
    }


    @Override
    public void onClose(SwipeLayout layout) {
        fragment.trackEvent("SCROLL_TOPIC_DETAIL_RELATION_TOPIC");

        fragment.swipeLayout.setSwipeEnabled(false);

        fragment.isFirstLoad = false;
        fragment.userHeader.showView();
    }
}
