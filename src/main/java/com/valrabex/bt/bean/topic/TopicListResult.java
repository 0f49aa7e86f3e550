package com.valrabex.bt.bean.topic;

import java.util.List;

/**
 * 专题列表返回
 */
public class TopicListResult {

	private List<Topic> topic;

	public List<Topic> getTopic() {
		return topic;
	}

	public void setTopic(List<Topic> topic) {
		this.topic = topic;
	}
}
