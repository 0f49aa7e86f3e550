/*
 * Holds one image cell for PImageAdapter. bindViews sets up the AsyncImageView once and routes its
 * taps through PImageClickListener. bindItem then loads the item's image path, or only a themed
 * placeholder when the item is null.
 */
package com.valrabex.bt.adapter.pimage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pimage.PImageInfo;
import com.valrabex.bt.theme.ThemeUtils;

public class PImageViewHolder extends RecyclerView.ViewHolder {
    OnItemViewClickListener listener;
    private AsyncImageView image;

    public PImageViewHolder(View itemView, OnItemViewClickListener listener) {
        super(itemView);
        bindViews(itemView);
        this.listener = listener;
    }

    public void bindViews(View view) {
        image = (AsyncImageView) view.findViewById(ViewIds.image);
        // Both the fade-in and the cache of the AsyncImageView are turned off for these cells.
        image.setFadeInEnabled(false);
        image.setCacheEnabled(false);
        image.setOnClickListener(new PImageClickListener(this));
    }

    public void bindItem(PImageInfo item) {
        // The placeholder is looked up from the current theme's imagePlaceholder attribute on
        // every bind.
        image.loadImage(item == null ? null : item.getImagePath(),
                ThemeUtils.getResourceId(image.getContext().getTheme(), AttrRes.imagePlaceholder));
    }
}
