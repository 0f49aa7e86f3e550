/*
 * Shows one commodity picture at nearly full screen width, with its height scaled by the
 * commodity's own height-to-width ratio.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.NumberUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.product.ProductInfoListAdapter;
import com.valrabex.bt.bean.product.Info.Commodity;
import com.valrabex.bt.callback.Codes;

public final class CommodityViewHolder extends ExViewHolderBase implements Codes {
	private AsyncImageView image;
	private ProductInfoListAdapter adapter;

	public CommodityViewHolder(ProductInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public int getLayoutId() {
		return LayoutIds.productInfoCommodity;
	}

	@Override public void initConvertView(View rootView) {
		image = (AsyncImageView) rootView.findViewById(ViewIds.commodityImage);
	}

	@Override public void bindData() {
		Commodity commodity = (Commodity) adapter.getProductType(position);
		// A null row leaves the previous layout and image untouched.
		if (commodity != null) {
			ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
			// height follows the commodity's height/width ratio
			float heightScale = 1.0f;
			// The ratio is computed only when width is non-empty and not "0". Height "600" and
			// width "400" give 1.5.
			if (!StringUtils.isEmpty(commodity.getWidth()) && !"0".equals(commodity.getWidth())) {
				heightScale = (float) NumberUtils.parseLong(commodity.getHeight(), 1L) / NumberUtils.parseLong(commodity.getWidth(), 1L);
			}
			// If 20dp is 60 px on a 1080 px screen, the width is 1020 and the height at ratio 1.5
			// is 1530.
			layoutParams.width = screenWidth - DensityUtils.dp2px(20.0F);
			layoutParams.height = (int) (heightScale * layoutParams.width);
			image.setLayoutParams(layoutParams);
			image.loadImage(commodity.getPic());
		}
	}
}
