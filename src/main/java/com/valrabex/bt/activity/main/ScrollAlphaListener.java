/*
 * Maps the scroll offset to title alpha over the first 180 dp. For example, 90 dp scrolled gives
 * (int)(0.5*255) = 127, and offsets past 180 dp give values above 255 because nothing clamps them
 * here.
 */
package com.valrabex.bt.activity.main;

import com.rentalor.util.DensityUtils;
import com.rentalor.view.scrolllayout.OnScrollListener;

final class ScrollAlphaListener implements OnScrollListener {
    final PersonalFra fragment;


    ScrollAlphaListener(PersonalFra fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScroll(int i, int j) {
        fragment.titleBar.setTitleAlpha((int) ((float) i / DensityUtils.dp2px(180.0F) * 255.0F));
    }
}
