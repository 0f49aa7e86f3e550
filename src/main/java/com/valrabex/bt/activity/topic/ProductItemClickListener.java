/*
 * Item click handler that passes the clicked position and item view straight to the fragment's
 * showLookBigFra.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;

class ProductItemClickListener implements OnItemViewClickListener {

    final TopicInfoFra fragment;


    ProductItemClickListener(TopicInfoFra fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemViewClick(int position, View convertView) {
        fragment.showLookBigFra(position, convertView);
    }
}
