/*
 * A blank view placed at each end of the horizontal strips built by PImageAdapter and
 * FilterAdapter.
 */
package com.valrabex.bt.adapter.pimage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.util.DensityUtils;

public class PImageSpacerViewHolder extends RecyclerView.ViewHolder {

    public PImageSpacerViewHolder(View itemView) {
        super(itemView);
        applyLayoutParams(itemView);
    }

    private void applyLayoutParams(View view) {
        // The view is 5 units wide through DensityUtils.dp2px and fills the parent's height.
        view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(5), ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
