/*
 * Wraps the list of picture-search users returned in one response; the list stays null until set.
 */
package com.valrabex.bt.bean.community;

import java.util.List;

/**
 * 搜图用户列表返回
 *
 */
public class ComUserPicerListJsonResult {

	private List<ComUserPicer> list;

	public List<ComUserPicer> getList() {
		return list;
	}

	public void setList(List<ComUserPicer> list) {
		this.list = list;
	}
	
	
	
	
}
