/*
 * Holds one filter cell, made of a thumbnail above a label. bindViews sizes both from the item
 * height given by FilterAdapter, and routes thumbnail taps through FilterClickListener.
 * setThumbnail shows a cached or freshly built FadeDrawable and starts its fade the first time it
 * is shown.
 */
package com.valrabex.bt.adapter.pimage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.ViewIds;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    OnItemViewClickListener listener;
    private TextView label;
    private ImageView thumbnail;

    public FilterViewHolder(View itemView, int height, OnItemViewClickListener listener) {
        super(itemView);
        bindViews(itemView, height);
        this.listener = listener;
    }

    public Context getContext() {
        return thumbnail.getContext();
    }

    public void setLabel(int resId) {
        label.setText(resId);
    }

    public void bindViews(View view, int height) {
        // The 5-unit side padding passes through DensityUtils.dp2px, the same as in the other cell
        // holders.
        view.setPadding(DensityUtils.dp2px(5), 0, DensityUtils.dp2px(5), 0);
        view.findViewById(ViewIds.filterContainer).getLayoutParams().height = height;
        thumbnail = (ImageView) view.findViewById(ViewIds.image);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbnail.getLayoutParams();
        // This gives a square thumbnail whose side is the height divided by 1.7. For example, a
        // height of 170 gives 100 by 100.
        params.width = (int) ((float) height / 1.7f);
        params.height = params.width;
        thumbnail.setOnClickListener(new FilterClickListener(this));
        // The size starts at a tenth of the height in integer division, so 200 gives 20. It is
        // then passed through DensityUtils.dp2px and capped at 12, and the result is applied in
        // dip units.
        int textSize = height / 10;
        textSize = DensityUtils.dp2px(textSize);
        textSize = textSize > 12 ? 12 : textSize;
        label = (TextView) view.findViewById(ViewIds.filterName);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setThumbnail(FadeDrawable transition) {
        thumbnail.setImageDrawable(transition);
        // A drawable that has already faded, for example one taken from the cache, is shown as it
        // stands.
        if (transition != null && !transition.getStarted()) {
            transition.startTransition(200);
        }
    }
}
