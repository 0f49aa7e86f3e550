/*
 * Binds one topic category cell in a three-cell row by item index. It shows a circular icon, the
 * name and the en_name value, or hides the cell when the adapter returns null. The position is
 * stored so the click listener reports the index bound last.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.topic.TopicCategory;

class TopicCategoryHolder {

	final TopicCategoryAdapter	adapter;
	private View				itemView;
	int							position;
	private AsyncImageView		iconView;
	private TextView			nameView;
	private TextView			enNameView;

	protected TopicCategoryHolder(TopicCategoryAdapter adapter, View view) {

		this.adapter = adapter;
		this.itemView = view;
		this.itemView.setOnClickListener(new TopicCategoryClickListener(this, adapter));

		iconView = (AsyncImageView) view.findViewById(ViewIds.image);
		iconView.setCircle(true);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iconView.getLayoutParams();
		// The icon is a square half the adapter's columns value wide; for example, 180 gives 90 by
		// 90.
		lp.width = adapter.columns / 2;
		lp.height = lp.width;

		nameView = (TextView) view.findViewById(ViewIds.name);
		enNameView = (TextView) view.findViewById(ViewIds.enName);
	}

	protected void bind(int position) {

		this.position = position;

		TopicCategory child = adapter.getItem(this.position);
		// Hiding the cell and clearing the image keeps an empty trailing cell from showing a
		// picture from its earlier use.
		if (child == null) {
			ViewUtils.goneView(itemView);
			iconView.clearImage(true);
		} else {
			ViewUtils.showView(itemView);
			iconView.loadImage(child.getIcon());
			nameView.setText(child.getName());
			enNameView.setText(child.getEn_name());
		}
	}

}
