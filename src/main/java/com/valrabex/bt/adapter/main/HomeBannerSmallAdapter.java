/*
 * Backs a horizontal strip of small banners that is padded with one spacer view at each end. The
 * item count is the banner count plus two. Positions 0 and the last one are spacers, and every
 * position between maps to banner index position - 1. Banner tiles share one click listener, which
 * must be set before holders are created.
 */
package com.valrabex.bt.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.bean.main.HomeBannerSmall;
import com.valrabex.bt.callback.Codes;

import java.util.List;

public class HomeBannerSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Codes {

    private List<HomeBannerSmall> banners;
    private OnItemViewClickListener listener;

    public HomeBannerSmall getItem(int position) {
        // Out-of-range indexes, including the -1 and count values that the spacer positions would
        // produce, return null instead of throwing.
        return 0 <= position && position < getBannerCount() ? banners.get(position) : null;
    }

    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public void setBanners(List<HomeBannerSmall> banners) {
        this.banners = banners;
    }

    public boolean isEmpty() {
        return banners == null || banners.size() == 0;
    }

    public int getBannerCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override public int getItemCount() {
        // An empty or null list shows nothing at all, not even the two spacers; with 3 banners
        // there are 5 items, with 0 and 4 being spacers.
        return getBannerCount() == 0 ? 0 : getBannerCount() + 2;
    }

    @Override public int getItemViewType(int position) {
        return position == 0 || position == getItemCount() - 1 ? 0 : 1;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            HomeBannerSmall banner = getItem(position - 1);
            ((BannerViewHolder) holder).setPhoto(banner == null ? null : banner.getPhoto());
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (getItemViewType(viewType) == 0) {
            return new SpacerViewHolder(new View(parent.getContext()));
        } else {
            return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.homeBannerSmallItem, null), listener);
        }
    }
}
