/*
 * Binds one category child cell inside a three-cell row by item index. It hides the cell when the
 * adapter returns null, and otherwise shows the icon and name. The icon is a square whose side is
 * half the adapter's columns value.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.product.ProductCategoryChild;

class ProductCategoryChildHolder {

	final ProductCategoryChildAdapter	adapter;
	private View						itemView;
	int									position;
	private AsyncImageView				iconView;
	private TextView					nameView;

	protected ProductCategoryChildHolder(ProductCategoryChildAdapter adapter, View view) {

		this.adapter = adapter;
		this.itemView = view;
		this.itemView.setOnClickListener(new ProductCategoryChildClickListener(this, adapter));

		iconView = (AsyncImageView) view.findViewById(ViewIds.image);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iconView.getLayoutParams();
		// Example: columns 240 gives a 120 by 120 icon; integer division drops an odd remainder.
		lp.width = adapter.columns / 2;
		lp.height = lp.width;

		nameView = (TextView) view.findViewById(ViewIds.name);
	}

	protected void bind(int position) {

		// Position is stored before the lookup, so the click listener reports the index bound
		// last.
		this.position = position;

		ProductCategoryChild child = adapter.getItem(this.position);
		if (child == null) {
			ViewUtils.goneView(itemView);
			iconView.clearImage(true);
		} else {
			ViewUtils.showView(itemView);
			iconView.loadImage(child.getIcon());
			nameView.setText(child.getName());
		}
	}
}
