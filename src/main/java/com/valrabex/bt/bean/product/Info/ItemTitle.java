package com.valrabex.bt.bean.product.Info;

import java.io.Serializable;

/**
 * 单品详情页中的分组标题, 比如 "相关推荐"
 */
public class ItemTitle implements BaseProductType, Serializable {

	private static final long serialVersionUID = 1L;

	private final String title;

	public ItemTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int getType() {
		return TITLE_TYPE;
	}
}
