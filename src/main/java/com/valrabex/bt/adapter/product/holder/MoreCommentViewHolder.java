/*
 * Shows the row below the comments. When more comments exist, only a text link appears. Otherwise
 * a layout with the current user's avatar appears. Both views report taps through their own
 * listeners.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.ViewUtils;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.product.ProductInfoListAdapter;
import com.valrabex.bt.bean.product.Info.MoreComment;

public final class MoreCommentViewHolder extends ExViewHolderBase {
	private LinearLayout moreLayout;
	private TextView moreText;
	private AsyncImageView avatar;
	private User user;

	ProductInfoListAdapter adapter;

	public MoreCommentViewHolder(ProductInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public int getLayoutId() {
		return LayoutIds.productInfoMoreComment;
	}

	@Override public void initConvertView(View rootView) {
		moreLayout = (LinearLayout) rootView.findViewById(ViewIds.moreCommentLayout);
		avatar = (AsyncImageView) rootView.findViewById(ViewIds.moreCommentAvatar);
		moreText = (TextView) rootView.findViewById(ViewIds.moreCommentText);

		avatar.setCircle(true);

		// The user is read once per created view, and every later bindData uses this same object
		// for the avatar.
		user = BtApp.getAppSettings().getUser();

		moreLayout.setOnClickListener(new MoreCommentLayoutListener(this));
		moreText.setOnClickListener(new MoreCommentTextListener(this));
	}

	@Override public void bindData() {
		MoreComment moreComment = (MoreComment) adapter.getProductType(position);
		// The two views are toggled opposite each other, so exactly one of them is visible after
		// binding.
		if (moreComment.isHasMoreComment()) {
			ViewUtils.hideView(moreLayout);
			ViewUtils.showView(moreText);
		} else {
			avatar.loadImage(user.getAvatar(), DrawableRes.defaultAvatar);
			ViewUtils.hideView(moreText);
			ViewUtils.showView(moreLayout);
		}
	}
}
