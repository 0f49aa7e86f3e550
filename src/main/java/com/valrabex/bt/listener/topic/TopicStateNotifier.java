package com.valrabex.bt.listener.topic;

import com.rentalor.http.task.HttpTask;
import com.rentalor.util.NumberUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.topic.TopicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题状态: 喜欢(提交服务器)和已读(记入本地库), 变化后通知所有注册的监听
 */
public class TopicStateNotifier {

	/** 喜欢的对象类型: 专题 */
	private static final String TYPE_TOPIC = "1";

	private static TopicStateNotifier instance;

	private final List<TopicListener> listeners = new ArrayList<TopicListener>();

	public static synchronized TopicStateNotifier getInstance() {
		if (instance == null) {
			instance = new TopicStateNotifier();
		}
		return instance;
	}

	public void register(TopicListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(TopicListener listener) {
		listeners.remove(listener);
	}

	/** 切换专题的喜欢状态 */
	public void toggleLike(TopicInfo topic) {
		if (topic == null) {
			return;
		}
		boolean like = !topic.islike();
		int likes = NumberUtils.parseInt(topic.getLikes(), 0) + (like ? 1 : -1);
		topic.setIslike(like);
		topic.setLikes(String.valueOf(Math.max(likes, 0)));

		HttpTask task = new HttpTask();
		task.setRequest(like ? UserApi.addLike(topic.getId(), TYPE_TOPIC, topic.getId(), topic.getCategory())
				: UserApi.deleteLike(topic.getId(), TYPE_TOPIC, topic.getId()));
		task.execute();

		List<TopicListener> copy = new ArrayList<TopicListener>(listeners);
		for (TopicListener listener : copy) {
			listener.onTopicLiked(topic);
		}
	}

	/** 标记专题已读 */
	public void markRead(TopicInfo topic) {
		if (topic == null) {
			return;
		}
		topic.setLocalRead(true);
		BtApp.getCacheManager().addTopic(BtApp.getAppSettings().getUser().getUser_id(), topic.getId());

		List<TopicListener> copy = new ArrayList<TopicListener>(listeners);
		for (TopicListener listener : copy) {
			listener.onTopicRead(topic);
		}
	}
}
