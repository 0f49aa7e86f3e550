/*
 * Builds and fills the header of a user's personal page: avatar, cover, nickname, signature, like
 * and recommend counts, and a follow button. It registers with the shared UserFollowLoader when
 * created and unregisters in onRelease. While registered, follow changes for the bound user update
 * the button text. bindUserInfo needs the views set up by createView. It hides the follow button
 * when the shown user is the logged-in one, and otherwise wires AttentionClickListener to it.
 */
package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ActivityViewController;
import com.rentalor.util.NumberUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pesonal.UserInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;
import com.valrabex.bt.theme.ThemeUtils;

/** 个人信息头部 */
public class UserHeaderView extends ActivityViewController implements Codes, FollowUserListener
{
	private AsyncImageView avatarView;
	private TextView nicknameView;
	private TextView signView;
	private TextView likeCountView;
	private TextView attentionView;
	private TextView recommendCountView;
	private AsyncImageView coverView;

	// 是否互相关注
	private boolean isMutualFollow;
	/**
	 * userInfo stays null until bindUserInfo runs, and follow changes are ignored until then.
	 */
	private UserInfo userInfo;

	public UserHeaderView(Activity activity, boolean locateLeft)
	{
		// locateLeft is boxed and passed to the base class as a creation argument; createView here
		// does not read it.
		super(activity, Boolean.valueOf(locateLeft));
		// This registration is matched by the removal in onRelease.
		UserFollowLoader.getInstance().addListener(this);
	}

	@Override
	public void onFollowChanged(FollowUserAttrs changeAttrs)
	{
		// Only a change whose user id matches the bound user updates the stored type and the
		// button.
		if (userInfo == null || !userInfo.getUser_id().equals(changeAttrs.getAttrUserId()))
		{
			return;
		}
		// 更新userInfo数据源
		userInfo.setAttention_type(changeAttrs.getAttrFollowType());
		// 跟进按钮状态
		updateAttentionButton(userInfo);
	}

	/** 根据数据源更新任务关注按钮 */
	private void updateAttentionButton(UserInfo userInfo)
	{

		// The attention type is parsed with -1 as fallback. 1 shows followed, 3 mutual and 0 not
		// followed, while any other value, including an unparsable one, leaves the button text as
		// it was.
		int attention = NumberUtils.parseInt(userInfo.getAttention_type(), -1);
		switch (attention)
		{
			case 1:
				attentionView.setText("已关注");
				break;
			// 互相关注
			case 3:
				// Only this case writes isMutualFollow, and it only ever sets it to true.
				isMutualFollow = true;
				attentionView.setText("互相关注");
				break;
			case 0:
				attentionView.setText("关注");
				break;
			default:
				break;
		}
	}

	@Override
	protected View createView(Activity activity, Object... args)
	{
		View view = activity.getLayoutInflater().inflate(LayoutIds.personal_header, null);
		avatarView = (AsyncImageView) view.findViewById(ViewIds.avatar);
		avatarView.setCircle(true);
		coverView = (AsyncImageView) view.findViewById(ViewIds.cover);
		// screenWidth comes from the base controller, so the cover spans the full screen width.
		coverView.getLayoutParams().width = screenWidth;
		nicknameView = (TextView) view.findViewById(ViewIds.nickname);
		signView = (TextView) view.findViewById(ViewIds.sign);
		attentionView = (TextView) view.findViewById(ViewIds.attention);
		likeCountView = (TextView) view.findViewById(ViewIds.like_count);
		recommendCountView = (TextView) view.findViewById(ViewIds.recommend_count);
		return view;
	}

	public void setRecommendClickListener(View.OnClickListener l)
	{
		// Valid only after createView has run, since that is where recommendCountView is set.
		recommendCountView.setOnClickListener(l);
	}

	/** 绑定用户信息 */
	public void bindUserInfo(UserInfo user)
	{
		this.userInfo = user;
		avatarView.loadImage(user.getAvatar(), DrawableRes.avatar_default);
		coverView.loadImage(user.getUser_cover(), ThemeUtils.getResourceId(getActivity().getTheme(), AttrRes.cover_placeholder));
		nicknameView.setText(user.getNickname());
		signView.setText(user.getUser_sign());
		// The collect and recommend string resources serve as format patterns for the post like
		// and recommend counts.
		likeCountView.setText(String.format(getActivity().getString(StringIds.collect), user.getPost_like()));
		recommendCountView.setText(String.format(getActivity().getString(StringIds.recommend), user.getPost_rec()));
		// 绑定关注按钮状态
		User mine = BtApp.getAppSettings().getUser();

		// Equal ids mean the logged-in user is viewing their own page, so there is nothing to
		// follow.
		if (mine.getUser_id().equals(user.getUser_id()))
		{
			// 隐藏关注按钮
			ViewUtils.hideView(attentionView);
		}
		else
		{
			// 设置状态
			updateAttentionButton(user);
			// 关注操作
			attentionView.setOnClickListener(new AttentionClickListener(this, user));
		}

	}

	@Override
	public void onRelease()
	{
		// Removing the listener stops follow changes from reaching a released header.
		super.onRelease();
		UserFollowLoader.getInstance().removeListener(this);
	}
}
