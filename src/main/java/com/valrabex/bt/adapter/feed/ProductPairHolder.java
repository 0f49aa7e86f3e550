/*
 * Binds one row of a two-column product list, with the left product at index 2n and the right at
 * 2n+1 for row n. Creating the row view records the context and computes a square size from the
 * screen width. It then sizes each side's image and check toggle to that square and attaches click
 * listeners. Binding shows the toggles only in the adapter's edit mode, restores their checked
 * state from the products, and fills the image, title, price and date.
 */
package com.valrabex.bt.adapter.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.callback.Codes;

final class ProductPairHolder extends ExViewHolderBase {

	final ProductAdapter adapter;

	RelativeLayout leftLayout, rightLayout;
	/**
	 * Set in initConvertView and used by bindProduct to format the price, so binding must follow
	 * view creation.
	 */
	private Context context;
	private AsyncImageView leftImage, rightImage;
	private TextView leftPrice, rightPrice, leftTitle, rightTitle, leftDate, rightDate;
	private ToggleButton leftToggle, rightToggle;

	/**
	 * Square side length, computed once per holder; zero means it has not been computed yet.
	 */
	private int itemSize;

	ProductPairHolder(ProductAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	private void bindProduct(Product product, AsyncImageView image, TextView title, TextView price, TextView date) {
		if (product != null) {
			// A missing price or a format failure is swallowed and leaves the price view's
			// previous text; the rest of the product still binds.
			try {
				price.setText(context.getString(StringIds.priceFormat, product.getPrice().replace("元", "")));
			} catch (Exception e) {
			}
			image.loadImage(product.getPic());
			title.setText(product.getTitle());
			date.setText(product.getDatestr() + " 喜欢");
		}
	}

	private void initLeftItem(View view) {
		// 在左边项里面
		leftImage = (AsyncImageView) view.findViewById(ViewIds.pic);
		leftPrice = (TextView) view.findViewById(ViewIds.price);
		leftTitle = (TextView) view.findViewById(ViewIds.title);
		leftDate = (TextView) view.findViewById(ViewIds.date);
		leftToggle = (ToggleButton) view.findViewById(ViewIds.checkToggle);
		leftToggle.setOnClickListener(new LeftToggleClickListener(this));
		// 设成正方型
		ViewGroup.LayoutParams params = leftImage.getLayoutParams();
		// Rewritten only when it differs, so the image and the toggle end up the same square size.
		if (params.height != itemSize || params.width != itemSize) {
			params.width = itemSize;
			params.height = itemSize;
			leftToggle.getLayoutParams().width = itemSize;
			leftToggle.getLayoutParams().height = itemSize;
		}

		view.setOnClickListener(new LeftItemClickListener(this));
	}

	private void initRightItem(View view) {
		// 在右边项里面
		rightImage = (AsyncImageView) view.findViewById(ViewIds.picRight);
		rightPrice = (TextView) view.findViewById(ViewIds.priceRight);
		rightTitle = (TextView) view.findViewById(ViewIds.titleRight);
		rightDate = (TextView) view.findViewById(ViewIds.dateRight);
		rightToggle = (ToggleButton) view.findViewById(ViewIds.checkToggleRight);
		rightToggle.setOnClickListener(new RightToggleClickListener(this));

		// 设成正方型
		ViewGroup.LayoutParams params = rightImage.getLayoutParams();
		if (params.height != itemSize || params.width != itemSize) {
			params.width = itemSize;
			params.height = itemSize;
			rightToggle.getLayoutParams().width = itemSize;
			rightToggle.getLayoutParams().height = itemSize;
		}

		view.setOnClickListener(new RightItemClickListener(this));
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.productPairItem;
	}

	@Override
	public void initConvertView(View convertView) {
		context = convertView.getContext();
		// Must run before initLeftItem and initRightItem, which read it. E.g. width 1080 with
		// dp2px(24)=72 gives (1080-72)/2 = 504.
		if (itemSize == 0) {
			itemSize = (int)((Codes.screenWidth - DensityUtils.dp2px(24.0F)) / 2.0f);
		}
		

		leftLayout = (RelativeLayout) convertView.findViewById(ViewIds.leftLayout);
		rightLayout = (RelativeLayout) convertView.findViewById(ViewIds.rightLayout);

		initLeftItem(leftLayout);
		initRightItem(rightLayout);
	}

	@Override
	public void bindData() {
		// 一个偶数， 一个奇数
		Product left = adapter.getItem(this.position * 2);
		Product right = adapter.getItem(this.position * 2 + 1);
		if (right == null) {
			rightLayout.setVisibility(View.INVISIBLE);
		} else {
			rightLayout.setVisibility(View.VISIBLE);
		}
		// Edit mode is read on every bind, so a change to it shows up as rows are rebound.
		if (adapter.editMode) {
			rightToggle.setVisibility(View.VISIBLE);
			leftToggle.setVisibility(View.VISIBLE);
			leftToggle.setClickable(true);
			rightToggle.setClickable(true);
		} else {
			// Outside edit mode the toggles are GONE; their clickable flag stays as it was last
			// set.
			rightToggle.setVisibility(View.GONE);
			leftToggle.setVisibility(View.GONE);
		}

		// A null product throws here, and the catch skips what follows. A null left product skips
		// both toggles. A null right product leaves the right toggle's earlier state, which its
		// INVISIBLE parent hides.
		try {
			leftToggle.setChecked(left.isChecked());
			rightToggle.setChecked(right.isChecked());
		} catch (Exception e) {
		}

		bindProduct(left, leftImage, leftTitle, leftPrice, leftDate);
		bindProduct(right, rightImage, rightTitle, rightPrice, rightDate);
	}

}
