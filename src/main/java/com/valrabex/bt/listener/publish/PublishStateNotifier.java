package com.valrabex.bt.listener.publish;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖成功后通知所有注册的监听(刷新关注页, 小组页等)
 */
public class PublishStateNotifier {

	private static PublishStateNotifier instance;

	private final List<PublishStateListener> listeners = new ArrayList<PublishStateListener>();

	public static synchronized PublishStateNotifier getInstance() {
		if (instance == null) {
			instance = new PublishStateNotifier();
		}
		return instance;
	}

	public void register(PublishStateListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(PublishStateListener listener) {
		listeners.remove(listener);
	}

	/** 发帖成功 */
	public void publish(String groupId, String topicId, String subjectId) {
		PublishState state = new PublishState(groupId, topicId, subjectId);
		List<PublishStateListener> copy = new ArrayList<PublishStateListener>(listeners);
		for (PublishStateListener listener : copy) {
			listener.onPublishState(state);
		}
	}
}
