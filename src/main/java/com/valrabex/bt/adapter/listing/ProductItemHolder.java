/*
 * Binds one product row. initConvertView finds and caches the child views once per inflated view,
 * and bindData fills them from the adapter's product at the current position. It loads the picture
 * and author avatar and sets the title and description. Price and likes go through format string
 * resources, and row clicks go to the adapter.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.search.Product;
import com.valrabex.bt.bean.search.User;

final class ProductItemHolder extends ExViewHolderBase {

	final ProductAdapter	adapter;

	private AsyncImageView	avatarView;
	private TextView		nicknameView;
	private TextView		priceView;
	private TextView		likesView;

	private TextView		descView;
	private AsyncImageView	picView;
	private TextView		titleView;

	ProductItemHolder(ProductAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.productItem;
	}

	@Override
	public void initConvertView(View view) {

		avatarView = (AsyncImageView) view.findViewById(ViewIds.avatar);
		avatarView.setCircle(true);
		picView = (AsyncImageView) view.findViewById(ViewIds.pic);
		priceView = (TextView) view.findViewById(ViewIds.price);
		titleView = (TextView) view.findViewById(ViewIds.title);
		likesView = (TextView) view.findViewById(ViewIds.likeCount);
		// The nickname is shown in the view whose id is label.
		nicknameView = (TextView) view.findViewById(ViewIds.label);
		descView = (TextView) view.findViewById(ViewIds.desc);

		view.setOnClickListener(new ProductClickListener(this));
	}

	@Override
	public void bindData() {

		Product product = adapter.getItem(position);

		picView.loadImage(product.getPic());

		User user = product.getUser();

		if (user != null) {
			avatarView.loadImage(user.getAvatar(), DrawableRes.avatarDefault);
			nicknameView.setText(user.getNickname());
		} else {
			// Without a user, the avatar falls back to the default drawable and the nickname is
			// cleared, so a reused row shows no previous author.
			avatarView.loadImage("", DrawableRes.avatarDefault);
			nicknameView.setText("");
		}

		titleView.setText(product.getTitle());

		// Both strings are built from the price view's context, and the format resources decide
		// how the price and likes numbers appear.
		String PriceText = priceView.getContext().getString(StringIds.priceFormat, product.getPrice());
		String likesText = priceView.getContext().getString(StringIds.likesFormat, product.getLikes());

		priceView.setText(PriceText);
		likesView.setText(likesText);

		descView.setText(product.getDesc());
	}

}
