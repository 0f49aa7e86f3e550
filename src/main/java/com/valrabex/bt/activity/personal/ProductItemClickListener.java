/*
 * Routes taps on liked-product rows. In the fragment's edit mode a tap only refreshes the
 * selection count; otherwise it opens the product detail screen for a result.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.activity.product.ProductInfoAct;
import com.valrabex.bt.bean.pesonal.Product;

class ProductItemClickListener implements OnItemViewClickListener {
	final ProductLikesFragment fragment;

	ProductItemClickListener(ProductLikesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemViewClick(int position, View v) {
		Product item = this.fragment.productAdapter.getItem(position);
		if (item != null)
			if (this.fragment.inEditMode) {
				this.fragment.updateSelectionCount();
			} else {
				// Request code 1 is handed back to the activity's result callback when the detail
				// screen returns.
				ProductInfoAct.startForResult(this.fragment.getActivity(), item.getObject_id(), 1);
			}
	}
}
