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

	RelativeLayout topLayout, bottomLayout;
	private AsyncImageView topPic, bottomPic;
	private TextView topContent, topComments, topLikes, bottomContent, bottomComments, bottomLikes;

	private int itemHeight;

	PostPairHolder(PostPairAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	private void bindPost(PostInfo item, AsyncImageView image, TextView content, TextView comments, TextView likes) {
		if (item != null) {
			if (!CollectionUtils.isEmpty(item.getPics())) {
				image.loadImage(item.getPics().get(0).getUrl());
			} else {
				image.loadImage("");
			}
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
			if (item.getDynamic() != null) {
				comments.setText(item.getDynamic().getComments());
				likes.setText(item.getDynamic().getLikes());
			}
		}
	}

	private void initTopItem(View view) {
		topPic = (AsyncImageView) view.findViewById(ViewIds.pic);
		topContent = (TextView) view.findViewById(ViewIds.text);
		topComments = (TextView) view.findViewById(ViewIds.comments);
		topLikes = (TextView) view.findViewById(ViewIds.likes);

		if (itemHeight == 0) {
			itemHeight = (int)((Codes.screenWidth - DensityUtils.dp2px(30.0F)) / 2.0f);
		}

		ViewGroup.LayoutParams params = topPic.getLayoutParams();
		if (params.height != itemHeight) {
			params.height = itemHeight;
		}

		view.setOnClickListener(new PostTopClickListener(this));
	}

	private void initBottomItem(View view) {
		bottomPic = (AsyncImageView) view.findViewById(ViewIds.picRight);
		bottomContent = (TextView) view.findViewById(ViewIds.text);
		bottomComments = (TextView) view.findViewById(ViewIds.comments);
		bottomLikes = (TextView) view.findViewById(ViewIds.likes);

		if (itemHeight == 0) {
			itemHeight = (int)((Codes.screenWidth - DensityUtils.dp2px(30.0F)) / 2.0f);
		}

		ViewGroup.LayoutParams params = bottomPic.getLayoutParams();
		if (params.height != itemHeight) {
			params.height = itemHeight;
		}

		view.setOnClickListener(new PostBottomClickListener(this));
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.postPairItem;
	}

	@Override
	public void initConvertView(View convertView) {
		topLayout = (RelativeLayout) convertView.findViewById(ViewIds.leftLayout);
		bottomLayout = (RelativeLayout) convertView.findViewById(ViewIds.rightLayout);

		initTopItem(topLayout);
		initBottomItem(bottomLayout);
	}

	@Override
	public void bindData() {
		// 一个偶数, 一个奇数
		PostInfo top = adapter.getItem(this.position * 2);
		PostInfo bottom = adapter.getItem(this.position * 2 + 1);
		if (bottom == null) {
		    bottomLayout.setVisibility(View.INVISIBLE);
		} else {
		    bottomLayout.setVisibility(View.VISIBLE);
		}
		
		bindPost(top, topPic, topContent, topComments, topLikes);
		bindPost(bottom, bottomPic, bottomContent, bottomComments, bottomLikes);
	}
}
