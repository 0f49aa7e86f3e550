package com.rentalor.adapter;

import android.view.View;

/**
 * adapter中item(或item内子view)的点击回调
 */
public interface OnItemViewClickListener {

    void onItemViewClick(int position, View view);
}
