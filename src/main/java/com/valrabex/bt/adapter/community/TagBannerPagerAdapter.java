/*
 * Builds one banner page per SquareItemOptTag: each page is a SquareTagBannerLayout holding that
 * tag's elements with a TagBannerClickListener, and the tag's title is the page title shown by the
 * tab strip.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.ExPagerAdapter;
import com.valrabex.bt.bean.community.square.SquareItemOptTag;
import com.valrabex.bt.view.community.SquareTagBannerLayout;

class TagBannerPagerAdapter extends ExPagerAdapter<SquareItemOptTag> {

    final BannerHolder owner;

    TagBannerPagerAdapter(BannerHolder owner) {
        super();
        this.owner = owner;
    }


    @Override
    protected View createPageView(ViewGroup parent, int position) {
        SquareTagBannerLayout view = new SquareTagBannerLayout(parent.getContext(), position, getPageData(position).getElements());
        view.setOnTagClickListener(new TagBannerClickListener(this));
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the same page data as the pages, so tabs and pages stay in step after
        // setData.
        return getPageData(position).getTitle();
    }

}
