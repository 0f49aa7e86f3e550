/*
 * View holder whose item view is given a fixed width of 5 dp, converted to pixels, and the full
 * parent height, so it serves as a gap.
 */
package com.valrabex.bt.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.util.DensityUtils;

public class SpacerViewHolder extends RecyclerView.ViewHolder {

    public SpacerViewHolder(View itemView) {
        super(itemView);
        applySpacerLayout(itemView);
    }

    private void applySpacerLayout(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(5.0f), ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
