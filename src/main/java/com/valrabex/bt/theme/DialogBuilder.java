package com.valrabex.bt.theme;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.valrabex.bt.theme.item.CommunityPageData;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面换肤: 登记页面上的View与主题属性(AttrRes)的对应,build()后apply(themeId)切换到新主题,
 * 按新主题重设这些View的背景与文字颜色。
 */
public class DialogBuilder {

	private final Activity activity;

	private final Fragment fragment;

	private final List<View> views = new ArrayList<View>();

	private final List<Integer> viewAttrs = new ArrayList<Integer>();

	private final List<int[]> backgrounds = new ArrayList<int[]>();

	private final List<int[]> textColors = new ArrayList<int[]>();

	private final List<CommunityPageData> pageDatas = new ArrayList<CommunityPageData>();

	public DialogBuilder(Activity activity) {
		this.activity = activity;
		this.fragment = null;
	}

	public DialogBuilder(Fragment fragment) {
		this.activity = null;
		this.fragment = fragment;
	}

	/** 指定View的背景取主题属性attr(颜色或drawable) */
	public DialogBuilder setViewBackground(View view, int attr) {
		views.add(view);
		viewAttrs.add(attr);
		return this;
	}

	/** 页面中id为viewId的View背景取主题属性attr(颜色或drawable) */
	public DialogBuilder setBackground(int viewId, int attr) {
		backgrounds.add(new int[]{viewId, attr});
		return this;
	}

	/** 页面中id为viewId的TextView文字颜色取主题属性attr */
	public DialogBuilder setTextColor(int viewId, int attr) {
		textColors.add(new int[]{viewId, attr});
		return this;
	}

	/** 一组子View(列表条目等)的主题属性 */
	public DialogBuilder addPageData(CommunityPageData pageData) {
		pageDatas.add(pageData);
		return this;
	}

	public Skin build() {
		return new Skin();
	}

	/** 登记好的换肤项 */
	public class Skin {

		/** 页面切换到主题themeId并重设登记的View */
		public void apply(int themeId) {
			Activity host = activity != null ? activity : fragment.getActivity();
			if (host == null) {
				return;
			}
			host.setTheme(themeId);
			Resources.Theme theme = host.getTheme();
			View root = fragment != null ? fragment.getView() : host.getWindow().getDecorView();

			for (int i = 0; i < views.size(); i++) {
				View view = views.get(i);
				if (view != null) {
					view.setBackground(ThemeUtils.getAttrDrawable(theme, viewAttrs.get(i)));
				}
			}
			if (root != null) {
				for (int[] bg : backgrounds) {
					View view = root.findViewById(bg[0]);
					if (view != null) {
						view.setBackground(ThemeUtils.getAttrDrawable(theme, bg[1]));
					}
				}
				for (int[] tc : textColors) {
					View view = root.findViewById(tc[0]);
					if (view instanceof TextView) {
						((TextView) view).setTextColor(ThemeUtils.getColor(theme, tc[1]));
					}
				}
			}
			for (CommunityPageData pageData : pageDatas) {
				pageData.apply(theme);
			}
		}
	}
}
