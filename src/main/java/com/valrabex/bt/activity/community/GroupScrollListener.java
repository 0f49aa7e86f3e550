/*
 * Fades the fragment's title bar in proportion to how far the page has scrolled.
 */
package com.valrabex.bt.activity.community;

import com.rentalor.view.scrolllayout.OnScrollListener;

class GroupScrollListener implements OnScrollListener {

    final GroupDetailActFra fragment;

    GroupScrollListener(GroupDetailActFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int currY, int maxY) {
        // The scroll fraction is scaled to 0–255. For example, currY 150 of maxY 300 gives 127.
        int alpha = (int) (255 * ((float) currY / maxY));
        fragment.titleBar.setTitleAlpha(alpha);
    }
}
