/*
 * Binds one row of a two-column post list: row n shows post 2n on the left and post 2n+1 on the
 * right. Creating the row view finds each side's views, sets the picture height from the screen
 * width, and attaches side click listeners that report those indices. Binding fills the picture,
 * the text, the comment and like counts and their on/off icons. It hides the right side when there
 * is no post for it.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.callback.Codes;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;

final class PostPairHolder extends ExViewHolderBase {
	
	final PostPairAdapter adapter;

	RelativeLayout leftLayout, rightLayout;
	private AsyncImageView leftPic, rightPic;
	private TextView leftContent, leftComments, leftLikes, rightContent, rightComments, rightLikes;

	/**
	 * Cached per holder; zero means it has not been computed yet.
	 */
	private int itemHeight;

	PostPairHolder(PostPairAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	/**
	 * A null item changes nothing, so a recycled view keeps its last contents; bindData hides the
	 * right side for that case.
	 */
	private void bindPost(PostInfo item, AsyncImageView image, TextView content, TextView comments, TextView likes) {
		if (item != null) {
			if (!CollectionUtils.isEmpty(item.getPics())) {
				image.loadImage(item.getPics().get(0).getUrl());
			} else {
				image.loadImage("");
			}
			// Empty content falls back to a fixed caption.
			if (StringUtils.isEmpty(item.getContent())) {
				content.setText("分享图片");
			} else {
				content.setText(item.getContent());
			}
			
			if (item.getDynamic() != null && item.getDynamic().is_collect()) {
				ViewUtils.setTextDrawable(likes, DrawableRes.collectOn);
			} else {
				ViewUtils.setTextDrawable(likes, DrawableRes.collectOff);
			}
			
			if (item.getDynamic() != null && item.getDynamic().is_comment()) {
				ViewUtils.setTextDrawable(comments, DrawableRes.commentOn);
			} else {
				ViewUtils.setTextDrawable(comments, DrawableRes.commentOff);
			}
			// Without dynamic data, the counts keep whatever text the view last had, while the
			// icons above fall back to off.
			if (item.getDynamic() != null) {
				comments.setText(item.getDynamic().getComments());
				likes.setText(item.getDynamic().getLikes());
			}
		}
	}

	private void initLeftItem(View view) {
		leftPic = (AsyncImageView) view.findViewById(ViewIds.pic);
		leftContent = (TextView) view.findViewById(ViewIds.text);
		leftComments = (TextView) view.findViewById(ViewIds.comments);
		leftLikes = (TextView) view.findViewById(ViewIds.likes);

		// The height is half the screen width after a 30dp allowance; e.g. 1080 with dp2px(30)=90
		// gives 495. Whichever side initializes first computes it, and the other side reuses it.
		if (itemHeight == 0) {
			itemHeight = (int)((Codes.screenWidth - DensityUtils.dp2px(30.0F)) / 2.0f);
		}

		ViewGroup.LayoutParams params = leftPic.getLayoutParams();
		// Only the picture height is set; its width stays as the layout defines it.
		if (params.height != itemHeight) {
			params.height = itemHeight;
		}

		view.setOnClickListener(new PostPairLeftClickListener(this));
	}

	private void initRightItem(View view) {
		rightPic = (AsyncImageView) view.findViewById(ViewIds.picRight);
		rightContent = (TextView) view.findViewById(ViewIds.text);
		rightComments = (TextView) view.findViewById(ViewIds.comments);
		rightLikes = (TextView) view.findViewById(ViewIds.likes);

		if (itemHeight == 0) {
			itemHeight = (int)((Codes.screenWidth - DensityUtils.dp2px(30.0F)) / 2.0f);
		}

		ViewGroup.LayoutParams params = rightPic.getLayoutParams();
		if (params.height != itemHeight) {
			params.height = itemHeight;
		}

		view.setOnClickListener(new PostPairRightClickListener(this));
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.postPairItem;
	}

	@Override
	public void initConvertView(View convertView) {
		leftLayout = (RelativeLayout) convertView.findViewById(ViewIds.leftLayout);
		rightLayout = (RelativeLayout) convertView.findViewById(ViewIds.rightLayout);

		initLeftItem(leftLayout);
		initRightItem(rightLayout);
	}

	@Override
	public void bindData() {
		// 一个偶数, 一个奇数
		PostInfo left = adapter.getItem(this.position * 2);
		PostInfo right = adapter.getItem(this.position * 2 + 1);
		// INVISIBLE keeps the right side's space, so the left side stays at half width when the
		// list has an odd count.
		if (right == null) {
		    rightLayout.setVisibility(View.INVISIBLE);
		} else {
		    rightLayout.setVisibility(View.VISIBLE);
		}
		
		bindPost(left, leftPic, leftContent, leftComments, leftLikes);
		bindPost(right, rightPic, rightContent, rightComments, rightLikes);
	}
}
