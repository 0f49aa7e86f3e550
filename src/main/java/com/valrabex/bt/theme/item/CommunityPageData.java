package com.valrabex.bt.theme.item;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrabex.bt.theme.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组子View(如列表的各个条目)的主题属性: 按id找到根View下所有匹配的子View,
 * 切换主题时按新主题重设背景与文字颜色。
 */
public class CommunityPageData {

	private final View root;

	private final List<int[]> backgrounds = new ArrayList<int[]>();

	private final List<int[]> textColors = new ArrayList<int[]>();

	public CommunityPageData(View root) {
		this.root = root;
	}

	/** 子View背景取主题属性attr(颜色或drawable) */
	public CommunityPageData setBackground(int viewId, int attr) {
		backgrounds.add(new int[]{viewId, attr});
		return this;
	}

	/** 子TextView文字颜色取主题属性attr */
	public CommunityPageData setTextColor(int viewId, int attr) {
		textColors.add(new int[]{viewId, attr});
		return this;
	}

	/** 按主题重设根View下所有匹配的子View */
	public void apply(Resources.Theme theme) {
		if (root != null) {
			applyTo(root, theme);
		}
	}

	private void applyTo(View view, Resources.Theme theme) {
		int id = view.getId();
		if (id != View.NO_ID) {
			for (int[] bg : backgrounds) {
				if (bg[0] == id) {
					view.setBackground(ThemeUtils.getAttrDrawable(theme, bg[1]));
				}
			}
			if (view instanceof TextView) {
				for (int[] tc : textColors) {
					if (tc[0] == id) {
						((TextView) view).setTextColor(ThemeUtils.getColor(theme, tc[1]));
					}
				}
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				applyTo(group.getChildAt(i), theme);
			}
		}
	}
}
