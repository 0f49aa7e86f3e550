package com.valrabex.bt.bean.search;

import java.util.List;

/** 
 * @Description: 分类下的单品列表
 */
public class SearchProductCategoryResult {

	private List<Product> list;

	public List<Product> getList() {
		return list;
	}

	public void setList(List<Product> list) {
		this.list = list;
	}
}
