/*
 * Holds one list row made of two post cells, so list row n shows adapter items 2n and 2n+1.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

final class PostRowHolder extends ExViewHolderBase {

	final PostAdapter	adapter;

	private PostItemHolder	leftCell;
	private PostItemHolder	rightCell;

	PostRowHolder(PostAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.postRow;
	}

	@Override
	public void initConvertView(View view) {

		leftCell = new PostItemHolder(this, view.findViewById(ViewIds.leftCell));
		rightCell = new PostItemHolder(this, view.findViewById(ViewIds.rightCell));
	}

	@Override
	public void bindData() {

		// For example, row 3 binds items 6 and 7; a null item makes that cell hide itself.
		leftCell.bind(adapter.getItem(position * 2));
		rightCell.bind(adapter.getItem(position * 2 + 1));

	}
}
