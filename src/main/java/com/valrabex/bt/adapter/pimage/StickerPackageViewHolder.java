/*
 * Holds one sticker package cell. bindViews sizes the container to the given height and makes the
 * frame and icon squares of height divided by 1.7. setIcon loads the package icon from a URL into
 * the AsyncImageView, with its fade-in and cache turned off.
 */
package com.valrabex.bt.adapter.pimage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.ViewIds;

public class StickerPackageViewHolder extends RecyclerView.ViewHolder {
    OnItemViewClickListener listener;
    private AsyncImageView thumbnail;
    private View frame;

    public StickerPackageViewHolder(View itemView, int height, OnItemViewClickListener listener) {
        super(itemView);
        bindViews(itemView, height);
        this.listener = listener;
    }

    public void bindViews(View view, int height) {
        view.setPadding(DensityUtils.dp2px(5), 0, DensityUtils.dp2px(5), 0);
        view.findViewById(ViewIds.stickerPackageContainer).getLayoutParams().height = height;
        // For example, a height of 170 gives a square 100 wide.
        int width = (int) ((float) height / 1.7f);
        frame = view.findViewById(ViewIds.stickerPackageFrame);
        ViewGroup.LayoutParams frameLp = frame.getLayoutParams();
        frameLp.width = width;
        frameLp.height = width;
        thumbnail = (AsyncImageView) view.findViewById(ViewIds.image);
        thumbnail.setFadeInEnabled(false);
        thumbnail.setCacheEnabled(false);
        ViewGroup.LayoutParams thumbnailLp = thumbnail.getLayoutParams();
        thumbnailLp.width = width;
        thumbnailLp.height = width;
        // Only the icon takes taps. The padding around it does not.
        thumbnail.setOnClickListener(new StickerPackageClickListener(this));
    }

    public void setIcon(String url) {
        thumbnail.loadImage(url);
    }
}
