package com.valrabex.bt.helper;

import android.view.View;
import android.widget.TextView;

import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.bean.community.ComUserFollowType;

/**
 * 关注按钮样式: 按当前用户与对方的关注关系切换按钮背景
 */
public class AttentionHelper implements ComUserFollowType {

	/**
	 * @param attentionType 关注状态 0 未关注, 1 已关注, 2 自己, 3 相互关注
	 * @param attentionView 关注按钮
	 */
	public static void updateAttentionView(String attentionType, View attentionView) {
		// A null view is ignored, so callers can pass a button that may be absent.
		if (attentionView == null) {
			return;
		}
		// On the user's own profile the button is hidden instead of styled.
		if (SELF.equals(attentionType)) {
			attentionView.setVisibility(View.GONE);
			return;
		}
		attentionView.setVisibility(View.VISIBLE);
		if (BOTH.equals(attentionType)) {
			attentionView.setBackgroundResource(DrawableRes.followBoth);
		} else if (ALREADY.equals(attentionType)) {
			attentionView.setBackgroundResource(DrawableRes.followed);
		} else {
			// Any other value, including null or an unknown type, gets the add-follow background.
			attentionView.setBackgroundResource(DrawableRes.followAdd);
		}
		if (attentionView instanceof TextView) // 背景图上没有字: 按钮写明关注状态
			((TextView) attentionView).setText(word(attentionType));
	}

	/** 关注按钮上写的关注状态 */
	public static String word(String attentionType) {
		// Null or unknown types read as the plain follow label, which matches the fallback
		// background.
		return BOTH.equals(attentionType) ? "互相关注" : ALREADY.equals(attentionType) ? "已关注" : "关注";
	}
}
