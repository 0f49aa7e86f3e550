/*
 * Holds the add cell that PImageAdapter places before the trailing spacer while it has fewer
 * images than its threshold. The whole item view is clickable and sends taps through
 * AddViewClickListener to the stored callback.
 */
package com.valrabex.bt.adapter.pimage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;

public class AddViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so that AddViewClickListener can read it on each click.
     */
    AddClickListener callback;
    private AsyncImageView image;

    public AddViewHolder(View itemView, AddClickListener callback) {
        super(itemView);
        this.callback = callback;
        bindViews(itemView);
    }

    final void bindPlaceholder() {
        // No image path is given, only the add drawable, so every bind shows the same placeholder.
        image.loadImage(null, DrawableRes.addImage);
    }

    private void bindViews(View view) {
        image = (AsyncImageView) view.findViewById(ViewIds.image);
        view.setOnClickListener(new AddViewClickListener(this));
    }
}
