/*
 * Binds one row that holds two post cells, left and right, each showing the first picture, the
 * text, and comment and collect counts with state icons. initConvertView computes the shared
 * square image size once, finds both cells, sizes their images and attaches one click listener per
 * side that holds this holder. bindData takes the adapter's items at position*2 and position*2+1
 * and fills each cell through bindPost.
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
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.bean.community.post.Picture;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.theme.ThemeUtils;

	final class PostRowHolder extends ExViewHolderBase {
		private int imageSize;
		final PostListAdapter adapter;
		private AsyncImageView leftImage;
		private TextView leftContent;
		private TextView leftComments;
		private TextView leftLikes;
		private AsyncImageView rightImage;
		private TextView rightContent;
		private TextView rightComments;
		private TextView rightLikes;
		RelativeLayout leftItem;
		RelativeLayout rightItem;

		PostRowHolder(PostListAdapter adapter) {
			super();
			this.adapter = adapter;
		}

		/**
		 * A null item changes nothing here; bindData hides a missing right cell.
		 */
		private void bindPost(PostInfo item, AsyncImageView pic, TextView desc, TextView comments, TextView likes) {
			if (item != null) {
				// Loads the first picture's URL, or an empty URL when there are no pictures,
				// always with the theme's placeholder resource.
				if (!CollectionUtils.isEmpty(item.getPics())) {
					pic.loadImage(item.getPics().get(0).getUrl(), ThemeUtils.getResourceId(pic.getContext().getTheme(), AttrRes.imagePlaceholder));
				} else {
					pic.loadImage("", ThemeUtils.getResourceId(pic.getContext().getTheme(), AttrRes.imagePlaceholder));
				}
				// Empty post text is replaced by a fixed fallback label.
				if (StringUtils.isEmpty(item.getContent())) {
					desc.setText("分享图片");
				} else {
					desc.setText(item.getContent());
				}

				// The collect and comment icons switch to their checked drawables only when the
				// post's dynamic data exists and reports that state; otherwise the normal
				// drawables are set.
				if (item.getDynamic() != null && item.getDynamic().is_collect())
					ViewUtils.setTextDrawable(likes, DrawableRes.icCollectChecked);
				else
					ViewUtils.setTextDrawable(likes, DrawableRes.icCollectNormal);

				if (item.getDynamic() != null && item.getDynamic().is_comment())
					ViewUtils.setTextDrawable(comments, DrawableRes.icCommentChecked);
				else
					ViewUtils.setTextDrawable(comments, DrawableRes.icCommentNormal);

				// Counts are written only when dynamic data is present.
				if (item.getDynamic() != null) {
					comments.setText(item.getDynamic().getComments());
					likes.setText(item.getDynamic().getLikes());
				}
			}
		}

		private void initLeftView(View leftItem) {
			leftImage = (AsyncImageView) leftItem.findViewById(ViewIds.leftImage);
			leftContent = (TextView) leftItem.findViewById(ViewIds.content);
			leftComments = (TextView) leftItem.findViewById(ViewIds.comments);
			leftLikes = (TextView) leftItem.findViewById(ViewIds.likes);

			ViewGroup.LayoutParams params = leftImage.getLayoutParams();
			if (params.height != imageSize || params.width != imageSize) {
				params.width = imageSize;
				params.height = imageSize;
			}

			// Listeners are attached once per holder here rather than in bindData, so they carry
			// the holder, not a post.
			leftItem.setOnClickListener(new PostLeftClickListener(this));
		}

		private void initRightView(View rightItem) {
			rightImage = (AsyncImageView) rightItem.findViewById(ViewIds.rightImage);
			rightContent = (TextView) rightItem.findViewById(ViewIds.content);
			rightComments = (TextView) rightItem.findViewById(ViewIds.comments);
			rightLikes = (TextView) rightItem.findViewById(ViewIds.likes);

			ViewGroup.LayoutParams params = rightImage.getLayoutParams();
			if (params.height != imageSize || params.width != imageSize) {
				params.width = imageSize;
				params.height = imageSize;
			}

			rightItem.setOnClickListener(new PostRightClickListener(this));
		}

		@Override
		public int getLayoutId() {
			return LayoutIds.postRow;
		}

		@Override
		public void initConvertView(View convertView) {
			// Half the screen width minus 24dp, computed once: with screenWidth 1080 and dp2px(24)
			// of 72, the images are 504 pixels square.
			if(imageSize == 0) {
				imageSize = (int)((Codes.screenWidth - DensityUtils.dp2px(24.0F)) / (float)2);
			}
			leftItem = (RelativeLayout) convertView.findViewById(ViewIds.leftItem);
			rightItem = (RelativeLayout) convertView.findViewById(ViewIds.rightItem);

			initLeftView(leftItem);
			initRightView(rightItem);
		}

		@Override
		public void bindData() {
			// Row 2 binds items 4 and 5; when the right item is null, that cell is invisible but
			// keeps its space.
			PostInfo left = adapter.getItem(position * 2);
			PostInfo right = adapter.getItem(position * 2 + 1);

			if (right == null) {
				rightItem.setVisibility(View.INVISIBLE);
			} else {
				rightItem.setVisibility(View.VISIBLE);
			}

			bindPost(left, leftImage, leftContent, leftComments, leftLikes);
			bindPost(right, rightImage, rightContent, rightComments, rightLikes);
		}

	}
