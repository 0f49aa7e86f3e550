package com.rentalor.adapter;

import android.view.View;

/**
 * ExExpandableAdapter中child item(或其子view)的点击回调
 */
public interface OnChildViewClickListener {

    void onChildViewClick(int groupPosition, int childPosition, View view);
}
