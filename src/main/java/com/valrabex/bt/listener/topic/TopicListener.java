package com.valrabex.bt.listener.topic;

import com.valrabex.bt.bean.topic.TopicInfo;

/**
 * 专题状态(喜欢/已读)变化的监听
 */
public interface TopicListener {

	void onTopicLiked(TopicInfo topic);

	void onTopicRead(TopicInfo topic);
}
