/*
 * Binds one row of a three-column post image grid: row n shows posts 3n, 3n+1 and 3n+2, each cell
 * showing the first picture of its post. Cells are made square once, when the row view is created.
 * Each bind loads the images, hides cells that have no post, and attaches a click listener that
 * carries the cell's post.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.ThemeUtils;

final class PostGridHolder extends ExViewHolderBase {
	
	final PostGridAdapter adapter;

	private AsyncImageView leftPic;
	private AsyncImageView middlePic;
	private AsyncImageView rightPic;
	
	PostGridHolder(PostGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	private void setImageSize(AsyncImageView image) {
		ViewGroup.LayoutParams params = image.getLayoutParams();
		// This is a third of the screen width after a 6dp allowance, using integer division; e.g.
		// width 1080 with dp2px(6)=18 gives 354, and the height copies it.
		params.width = (Codes.screenWidth - DensityUtils.dp2px(6.0F)) / 3;
		params.height = params.width;
	}

	private void bindImage(PostInfo post, AsyncImageView image) {
		// With no post, as past the end of the list, the cell is hidden; the click listener below
		// is still set, with a null post.
		if (post == null) {
			ViewUtils.hideView(image);
		} else {
			if (CollectionUtils.isEmpty(post.getPics())) {
				image.loadImage("");
			} else {
				image.loadImage(post.getPics().get(0).getUrl(), ThemeUtils.getResourceId(image.getContext().getTheme(), AttrRes.imagePlaceholder));
			}
			ViewUtils.showView(image);
		}
		image.setOnClickListener(new PostImageClickListener(this, post));
	}
	
	@Override
	public int getLayoutId() {
		return LayoutIds.postGridItem;
	}

	@Override
	public void initConvertView(View convertView) {
		leftPic = (AsyncImageView) convertView.findViewById(ViewIds.gridPicLeft);
		middlePic = (AsyncImageView) convertView.findViewById(ViewIds.gridPicMiddle);
		rightPic = (AsyncImageView) convertView.findViewById(ViewIds.gridPicRight);
		
		setImageSize(leftPic);
		setImageSize(middlePic);
		setImageSize(rightPic);
	}

	@Override
	public void bindData() {
		// Row 2 reads items 6, 7 and 8.
		PostInfo left = adapter.getItem(position * 3);
		PostInfo middle = adapter.getItem((position * 3) + 1);
		PostInfo right = adapter.getItem((position * 3) + 2);

		bindImage(left, leftPic);
		bindImage(middle, middlePic);
		bindImage(right, rightPic);
	}
}
