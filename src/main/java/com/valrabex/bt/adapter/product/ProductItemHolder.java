/*
 * Binds one product cell and forwards its clicks to the adapter's listener. The constructor sizes
 * the cell and its cover from the adapter's itemWidth and spacing, then looks up the child views
 * once. bind stores the product and fills or hides the cell, and onClick reports the clicked view
 * with whichever product was bound last.
 */
package com.valrabex.bt.adapter.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.product.Product;
import com.valrabex.bt.view.product.DoubleColumnListLikeView;

class ProductItemHolder implements View.OnClickListener {
	final ProductListAdapter adapter;

	private View itemView;

	private AsyncImageView cover;

	private TextView title;

	private TextView price;

	private DoubleColumnListLikeView likeView;

	private Product product;

	protected ProductItemHolder(ProductListAdapter adapter, View itemView) {
		this.adapter = adapter;

		this.itemView = itemView;
		this.itemView.setOnClickListener(this);

		// The item view's layout params must be LinearLayout.LayoutParams or this cast throws; the
		// cell takes itemWidth plus spacing on each side.
		LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
		lParams.width = adapter.itemWidth;
		lParams.leftMargin = adapter.spacing;
		lParams.rightMargin = adapter.spacing;

		cover = (AsyncImageView) itemView.findViewById(ViewIds.productCover);

		// The cover is sized itemWidth by itemWidth, so it is always square.
		lParams = (LinearLayout.LayoutParams) cover.getLayoutParams();
		lParams.width = adapter.itemWidth;
		lParams.height = adapter.itemWidth;

		title = (TextView) itemView.findViewById(ViewIds.productTitle);
		price = (TextView) itemView.findViewById(ViewIds.productPrice);
		likeView = (DoubleColumnListLikeView) itemView.findViewById(ViewIds.productLikeView);
		// The cell and the like view share this one onClick; the view passed on tells them apart.
		likeView.setOnClickListener(this);
	}

	protected void bind(Product product) {
		this.product = product;
		// A null product hides the cell and clears its image, but it stays bound, so a click would
		// report null.
		if (product == null) {
			ViewUtils.hideView(itemView);
			cover.clearImage(true);
		} else {
			cover.loadImage(product.getPic());
			title.setText(product.getTitle());
			price.setText(product.getPrice());
			likeView.setLikeState(product.islike(), product.getLikes());

			ViewUtils.showView(itemView);
		}
	}

	@Override public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(v, product);
		}
	}
}
