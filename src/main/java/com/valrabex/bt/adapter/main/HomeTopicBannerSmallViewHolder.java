/*
 * Row of the topic list that hosts a horizontal RecyclerView of small banners. initConvertView
 * must run before bindData, since it creates the list's layout manager and adapter. bindData then
 * feeds the adapter the banners of the topic item at this row and hides the list when there are
 * none. Clicks from a banner tile reach the owning list adapter with this row's position, and the
 * tile index rides in the view tag.
 */
package com.valrabex.bt.adapter.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.main.HomeTopicBannerSmall;

final class HomeTopicBannerSmallViewHolder extends ExViewHolderBase implements View.OnClickListener {

    final HomeTopicListAdapter owner;
    private RecyclerView list;
    private HomeBannerSmallAdapter bannerAdapter;

    HomeTopicBannerSmallViewHolder(HomeTopicListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override public int getLayoutId() {
        return LayoutIds.homeTopicBannerSmallItem;
    }

    @Override public void initConvertView(View view) {
        list = (RecyclerView) view.findViewById(ViewIds.bannerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);
        bannerAdapter = new HomeBannerSmallAdapter();
        list.setAdapter(bannerAdapter);
        bannerAdapter.setListener(new BannerSmallClickListener(this));
    }

    @Override public void bindData() {
        // A null item yields null banners, which isEmpty treats as empty, so the list is hidden.
        HomeTopicBannerSmall topicBanner = (HomeTopicBannerSmall) owner.getItem(position);
        bannerAdapter.setBanners(topicBanner == null ? null : topicBanner.getBannerSmalls());
        list.setAdapter(bannerAdapter);
        bannerAdapter.notifyDataSetChanged();

        if (bannerAdapter.isEmpty()) {
            ViewUtils.hideView(list);
        } else {
            ViewUtils.showView(list);
        }
    }

    @Override public void onClick(View v) {
        owner.onItemViewClick(position, v);
    }
}
