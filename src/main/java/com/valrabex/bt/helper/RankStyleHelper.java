package com.valrabex.bt.helper;

import com.valrabex.bt.DrawableRes;

/**
 * 排行榜名次图标: 前20名有名次图标, 其余没有
 */
public class RankStyleHelper {

	private static final int[] RANK_ICONS = {
			DrawableRes.ic_rank_1, DrawableRes.ic_rank_2, DrawableRes.ic_rank_3, DrawableRes.ic_rank_4,
			DrawableRes.ic_rank_5, DrawableRes.ic_rank_6, DrawableRes.ic_rank_7, DrawableRes.ic_rank_8,
			DrawableRes.ic_rank_9, DrawableRes.ic_rank_10, DrawableRes.ic_rank_11, DrawableRes.ic_rank_12,
			DrawableRes.ic_rank_13, DrawableRes.ic_rank_14, DrawableRes.ic_rank_15, DrawableRes.ic_rank_16,
			DrawableRes.ic_rank_17, DrawableRes.ic_rank_18, DrawableRes.ic_rank_19, DrawableRes.ic_rank_20,
	};

	/**
	 * @param position 列表位置(从0开始)
	 * @return 图标资源id, 没有图标返回0
	 */
	public static int getRankIconRes(int position) {
		if (position < 0 || position >= RANK_ICONS.length) {
			return 0;
		}
		return RANK_ICONS[position];
	}
}
