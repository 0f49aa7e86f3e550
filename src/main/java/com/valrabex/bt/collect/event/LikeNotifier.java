package com.valrabex.bt.collect.event;

import com.rentalor.http.task.HttpTask;
import com.rentalor.util.NumberUtils;
import com.valrabex.bt.api.UserApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品喜欢: 切换喜欢状态(立即更新本地状态并提交服务器), 通知所有注册的监听
 */
public class LikeNotifier {

	private static LikeNotifier instance;

	private final List<LikeListener> listeners = new ArrayList<LikeListener>();

	public static synchronized LikeNotifier getInstance() {
		if (instance == null) {
			instance = new LikeNotifier();
		}
		return instance;
	}

	public void register(LikeListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(LikeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * 切换喜欢状态
	 *
	 * @return 切换后是否为喜欢
	 */
	public boolean toggleLike(LikeState state) {
		if (state == null) {
			return false;
		}
		boolean like = !state.islike();
		int likes = NumberUtils.parseInt(state.getLikes(), 0) + (like ? 1 : -1);
		state.setIslike(like);
		state.setLikes(String.valueOf(Math.max(likes, 0)));

		HttpTask task = new HttpTask();
		task.setRequest(like ? UserApi.likeAddProduct(state.getId()) : UserApi.likeDeleteProduct(state.getId()));
		task.execute();

		notifyChanged(state);
		return like;
	}

	private void notifyChanged(LikeState state) {
		List<LikeListener> copy = new ArrayList<LikeListener>(listeners);
		for (LikeListener listener : copy) {
			listener.onLikeStateChanged(state);
		}
	}
}
