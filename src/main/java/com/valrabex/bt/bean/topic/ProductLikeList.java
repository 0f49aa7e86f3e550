package com.valrabex.bt.bean.topic;

import com.valrabex.bt.bean.community.Author;

import java.util.List;

/**
 * 喜欢某单品的用户列表
 */
public class ProductLikeList {

	private List<Author> list;

	public List<Author> getList() {
		return list;
	}

	public void setList(List<Author> list) {
		this.list = list;
	}
}
