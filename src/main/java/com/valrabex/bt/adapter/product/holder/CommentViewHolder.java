/*
 * Binds one comment row. initConvertView finds the views once and attaches listeners, and bindData
 * fills them from the CommentItem at position. When the comment replies to a user, the text
 * becomes a lead-in with the user's name followed by the body. Separate clickable spans on the two
 * parts let a tap on the name be told apart from a tap on the body. The divider is hidden on the
 * row just above the hot-comment split.
 */
package com.valrabex.bt.adapter.product.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.product.ProductInfoListAdapter;
import com.valrabex.bt.bean.product.Info.CommentItem;

public final class CommentViewHolder extends ExViewHolderBase {

	private Context context;

	AsyncImageView avatar;

	private TextView nickname;

	private TextView praiseCount;

	private TextView dateText;

	/**
	 * Package-visible with adapter so AtUserSpan can call adapter.onItemViewClick(position,
	 * contentText).
	 */
	TextView contentText;

	private LinearLayout commentLayout;

	private ImageView praiseIcon;

	private View divider;

	ProductInfoListAdapter adapter;

	public CommentViewHolder(ProductInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public int getLayoutId() {
		return LayoutIds.productInfoComment;
	}

	@Override public void initConvertView(View rootView) {
		context = rootView.getContext();
		// The root view and praiseIcon each get their own CommentClickListener. The avatar,
		// nickname and comment layout get their own listener types.
		rootView.setOnClickListener(new CommentClickListener(this));

		avatar = (AsyncImageView) rootView.findViewById(ViewIds.commentAvatar);
		avatar.setCircle(true);

		nickname = (TextView) rootView.findViewById(ViewIds.commentNickname);
		praiseCount = (TextView) rootView.findViewById(ViewIds.commentPraiseCount);
		dateText = (TextView) rootView.findViewById(ViewIds.commentDate);
		contentText = (TextView) rootView.findViewById(ViewIds.commentContent);
		commentLayout = (LinearLayout) rootView.findViewById(ViewIds.commentLayout);
		praiseIcon = (ImageView) rootView.findViewById(ViewIds.praiseIcon);
		ViewUtils.showWord(praiseIcon, "赞");
		praiseIcon.setOnClickListener(new CommentClickListener(this));
		divider = rootView.findViewById(ViewIds.commentDivider);

		avatar.setOnClickListener(new AvatarClickListener(this));
		nickname.setOnClickListener(new NicknameClickListener(this));
		commentLayout.setOnClickListener(new CommentLayoutClickListener(this));
	}

	@Override public void bindData() {
		// With hotCommentIndex 4, the row at position 3 loses its divider. While the index is 0,
		// no row matches, because positions start at 0.
		if (position + 1 == adapter.getHotCommentIndex()) {
			divider.setVisibility(View.GONE);
		} else {
			divider.setVisibility(View.VISIBLE);
		}
		CommentItem comment = (CommentItem) adapter.getProductType(position);
		avatar.loadImage(comment.getAvatar(), DrawableRes.defaultAvatar);
		nickname.setText(comment.getNickname());
		praiseCount.setText(comment.getPraise());
		dateText.setText(comment.getDatestr());

		// Plain text is used when there is no at-user or the nickname is empty.
		if (comment.getAt_user() == null || StringUtils.isEmpty(comment.getAt_user().getNickname())) {
			contentText.setText(comment.getConent());
		} else {
			String prefix = "回复 @" + comment.getAt_user().getNickname() + " ";
			String item = prefix + comment.getConent();
			SpannableString spanString = new SpannableString(item);
			// The span starts at 3, just past the three-character lead-in, so only "@name " is
			// coloured and clickable. For example, nickname "ab" gives a prefix length of 7 and a
			// span from 3 to 7.
			spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#5d9cbc")), 3, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanString.setSpan(new AtUserSpan(this, item), 3, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The body span runs from the end of the prefix to the end of the text.
			spanString.setSpan(new ContentSpan(this, item), prefix.length(), item.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Without a movement method, taps on the ClickableTextSpan parts would not reach their
			// onClick.
			contentText.setMovementMethod(LinkMovementMethod.getInstance());
			contentText.setText(spanString);
		}

		if (comment.is_praise()) {
			praiseIcon.setImageResource(DrawableRes.praiseChecked);
		} else {
			praiseIcon.setImageResource(DrawableRes.praiseNormal);
		}
	}
}
