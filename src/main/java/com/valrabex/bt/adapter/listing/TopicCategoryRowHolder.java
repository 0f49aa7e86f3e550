/*
 * Holds one row of three topic category cells, padded top and bottom by the adapter's padding, so
 * list row n binds items 3n, 3n+1 and 3n+2.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

final class TopicCategoryRowHolder extends ExViewHolderBase {

	final TopicCategoryAdapter	adapter;

	private TopicCategoryHolder	leftCell;
	private TopicCategoryHolder	centerCell;
	private TopicCategoryHolder	rightCell;

	TopicCategoryRowHolder(TopicCategoryAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.topicCategoryRow;
	}

	@Override
	public void initConvertView(View view) {

		view.setPadding(0, adapter.padding, 0, adapter.padding);

		leftCell = new TopicCategoryHolder(adapter, view.findViewById(ViewIds.leftCell));
		centerCell = new TopicCategoryHolder(adapter, view.findViewById(ViewIds.centerCell));
		rightCell = new TopicCategoryHolder(adapter, view.findViewById(ViewIds.rightCell));
	}

	@Override
	public void bindData() {

		// For example, row 4 binds items 12, 13 and 14; each cell handles a missing item itself.
		leftCell.bind(position * 3);
		centerCell.bind(position * 3 + 1);
		rightCell.bind(position * 3 + 2);

	}

}
