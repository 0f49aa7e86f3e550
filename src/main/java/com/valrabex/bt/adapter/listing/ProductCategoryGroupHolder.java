/*
 * Binds one category group row. The label shows the group name, and the group's selected state
 * sets the text size, the indicator's visibility and the label's selected flag. Clicks go to the
 * adapter through ProductCategoryGroupClickListener.
 */
package com.valrabex.bt.adapter.listing;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.product.ProductCategoryGroup;

class ProductCategoryGroupHolder extends ExViewHolderBase {

	final ProductCategoryGroupAdapter	adapter;
	private View						selectedIndicator;
	private TextView					label;

	ProductCategoryGroupHolder(ProductCategoryGroupAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.productCategoryGroupItem;
	}

	@Override
	public void initConvertView(View view) {
		view.setOnClickListener(new ProductCategoryGroupClickListener(this));
		selectedIndicator = view.findViewById(ViewIds.selectedIndicator);
		label = (TextView) view.findViewById(ViewIds.label);
	}

	@Override
	public void bindData() {

		ProductCategoryGroup group = adapter.getItem(position);

		// A selected group uses 14dp text and shows the indicator, otherwise 13dp with the
		// indicator gone. Both branches set both, so a recycled row never keeps the previous
		// group's styling.
		if (group.islSelected()) {
			label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			ViewUtils.showView(selectedIndicator);
		} else {
			label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
			ViewUtils.goneView(selectedIndicator);
		}

		label.setText(group.getName());

		label.setSelected(group.islSelected());

	}

}
