/*
 * View holder for one small banner tile. It finds the cover image in the inflated item view, turns
 * off its loading indicator, attaches a click listener wrapping this holder, and loads a photo
 * address when setPhoto is called.
 */
package com.valrabex.bt.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.ViewIds;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    OnItemViewClickListener listener;
    private AsyncImageView image;

    public BannerViewHolder(View itemView, OnItemViewClickListener listener) {
        super(itemView);
        bindViews(itemView);
        this.listener = listener;
    }

    public void bindViews(View rootView) {
        image = (AsyncImageView) rootView.findViewById(ViewIds.coverImage);
        image.setShowLoading(false);

        image.setOnClickListener(new BannerItemClickListener(this));
    }

    public void setPhoto(String photo) {
        image.loadImage(photo);
    }
}
