/*
 * View holder for one WebOrder row: initConvertView makes the row clickable and finds the icon and
 * title views, bindData fills them from the item at position, and clicks go to the adapter.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.launcher.WebOrder;

final class WebOrderHolder extends ExViewHolderBase implements View.OnClickListener {
	
	final WebOrderAdapter adapter;

	private AsyncImageView icon;
	private TextView title;
	
	WebOrderHolder(WebOrderAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.webOrderItem;
	}

	@Override
	public void initConvertView(View convertView) {
		// Must run before bindData, since icon and title are only assigned here.
		convertView.setOnClickListener(this);
		
		icon = (AsyncImageView) convertView.findViewById(ViewIds.icon);
		title = (TextView) convertView.findViewById(ViewIds.text);
	}

	@Override
	public void bindData() {
		WebOrder order = adapter.getItem(position);
		icon.loadImage(order.getIcon());
		title.setText(order.getTitle());
	}

	@Override
	public void onClick(View v) {
		// Reads position at click time, so the call names the item the row currently shows.
		adapter.onItemViewClick(position, v);
	}
}
