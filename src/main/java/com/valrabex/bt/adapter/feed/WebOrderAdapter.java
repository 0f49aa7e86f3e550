/*
 * Adapter for WebOrder items, each bound through a WebOrderHolder that keeps a reference back to
 * this adapter.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.launcher.WebOrder;

public class WebOrderAdapter extends ExAdapter<WebOrder> {

	@Override
	protected ExViewHolder createViewHolder(int viewType) {
		return new WebOrderHolder(this);
	}
}
