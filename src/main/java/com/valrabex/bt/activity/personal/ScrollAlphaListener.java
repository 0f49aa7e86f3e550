/*
 * Fades the header title of OtherPersonalFra as the page scrolls. Alpha is y divided by max,
 * scaled by 255 and truncated, so y 50 of max 200 gives 63.
 */
package com.valrabex.bt.activity.personal;

import com.rentalor.view.scrolllayout.OnScrollListener;

class ScrollAlphaListener implements OnScrollListener
{
    final OtherPersonalFra fragment;

    ScrollAlphaListener(OtherPersonalFra fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int y, int max)
    {
        fragment.headerHelper.setTitleAlpha((int) ((float) y / max * 255));
    }
}
