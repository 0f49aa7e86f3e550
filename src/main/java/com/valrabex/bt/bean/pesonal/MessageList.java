package com.valrabex.bt.bean.pesonal;

import java.util.List;

/**
 * 消息列表 (users/notice/list)
 */
public class MessageList {

	private List<Message> list;

	public List<Message> getList() {
		return list;
	}

	public void setList(List<Message> list) {
		this.list = list;
	}
}
