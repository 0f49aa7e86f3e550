/*
 * Shows two products side by side from one Products row. initConvertView finds the views and sizes
 * both images as equal squares that fill the screen width minus margins. bindData sends each side
 * to bindLeft or bindRight. Each of these hides its column when its product is null, and hides its
 * divider on the list's final row. The containers and like views all share this holder as their
 * click listener. Each forwards the clicked view to adapter.onItemViewClick, so the caller can
 * tell the side and the target.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.product.ProductInfoListAdapter;
import com.valrabex.bt.bean.product.Info.Product;
import com.valrabex.bt.bean.product.Info.Products;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.view.product.DoubleColumnListLikeView;

public final class ProductPairViewHolder extends ExViewHolderBase implements View.OnClickListener, Codes {
	private ProductInfoListAdapter adapter;

	private AsyncImageView leftImage;

	private TextView leftTitle;

	private TextView leftPrice;

	private DoubleColumnListLikeView leftLikeView;

	private View leftContainer;

	private View rightContainer;

	private AsyncImageView rightImage;

	private TextView rightTitle;

	private TextView rightPrice;

	private DoubleColumnListLikeView rightLikeView;

	private View leftDivider;

	private View rightDivider;

	public ProductPairViewHolder(ProductInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public int getLayoutId() {
		return LayoutIds.productInfoProducts;
	}

	@Override public void initConvertView(View rootView) {
		leftContainer = rootView.findViewById(ViewIds.leftProductContainer);
		rightContainer = rootView.findViewById(ViewIds.rightProductContainer);

		leftContainer.setOnClickListener(this);
		rightContainer.setOnClickListener(this);

		leftImage = (AsyncImageView) rootView.findViewById(ViewIds.leftProductImage);
		LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) leftImage.getLayoutParams();
		// Half of screenWidth minus 30dp. With 1080 px and 30dp as 90 px, each image is 495 px
		// wide, and the height equals the width.
		lParams.width = (screenWidth - DensityUtils.dp2px(30.0f)) / 2;
		lParams.height = lParams.width;

		rightImage = (AsyncImageView) rootView.findViewById(ViewIds.rightProductImage);
		lParams = (LinearLayout.LayoutParams) rightImage.getLayoutParams();
		lParams.width = (screenWidth - DensityUtils.dp2px(30.0f)) / 2;
		lParams.height = lParams.width;

		leftTitle = (TextView) rootView.findViewById(ViewIds.leftProductTitle);
		leftPrice = (TextView) rootView.findViewById(ViewIds.leftProductPrice);

		leftDivider = rootView.findViewById(ViewIds.leftProductDivider);

		leftLikeView = (DoubleColumnListLikeView) rootView.findViewById(ViewIds.leftProductLikeView);

		rightTitle = (TextView) rootView.findViewById(ViewIds.rightProductTitle);
		rightPrice = (TextView) rootView.findViewById(ViewIds.rightProductPrice);

		rightDivider = rootView.findViewById(ViewIds.rightProductDivider);

		rightLikeView = (DoubleColumnListLikeView) rootView.findViewById(ViewIds.rightProductLikeView);

		// The like views use the same listener as the containers, so the caller tells them apart
		// by the view passed to onItemViewClick.
		leftLikeView.setOnClickListener(this);
		rightLikeView.setOnClickListener(this);
	}

	public void bindLeft(Product product, boolean last) {
		// A null product only hides the column. The old image and texts stay in the hidden views.
		if (product == null) {
			ViewUtils.hideView(leftContainer);
		} else {
			leftImage.loadImage(product.getPic());
			leftTitle.setText(product.getTitle());
			leftPrice.setText(product.getPrice());
			leftLikeView.setLikeState(product.islike(), product.getLikes());

			ViewUtils.showView(leftContainer);

			// The divider is hidden only on the adapter's final row.
			if (last) {
				ViewUtils.hideView(leftDivider);
			} else {
				ViewUtils.showView(leftDivider);
			}
		}
	}

	public void bindRight(Product product, boolean last) {
		// Same rule as bindLeft, applied to the right-hand views.
		if (product == null) {
			ViewUtils.hideView(rightContainer);
		} else {
			rightImage.loadImage(product.getPic());
			rightTitle.setText(product.getTitle());
			rightPrice.setText(product.getPrice());
			rightLikeView.setLikeState(product.islike(), product.getLikes());

			ViewUtils.showView(rightContainer);

			if (last) {
				ViewUtils.hideView(rightDivider);
			} else {
				ViewUtils.showView(rightDivider);
			}
		}
	}

	@Override public void bindData() {
		Products productPair = (Products) adapter.getProductType(position);

		// Compares with the count of the whole list, not just the product rows.
		boolean isLastItem = position == adapter.getCount() - 1;

		bindLeft(productPair.getlProduct(), isLastItem);
		bindRight(productPair.getrProduct(), isLastItem);
	}

	@Override public void onClick(View v) {
		adapter.onItemViewClick(position, v);
	}
}
