package com.valrabex.bt.listener.message;

import com.rentalor.http.task.HttpTask;
import com.rentalor.util.NumberUtils;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.community.Dynamic;
import com.valrabex.bt.bean.community.post.PostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子收藏: 切换收藏状态(立即更新本地状态并提交服务器), 通知所有注册的监听
 */
public class PostCollectNotifier {

	/** 喜欢的对象类型: 帖子 */
	private static final String TYPE_POST = "4";

	private static PostCollectNotifier instance;

	private final List<PostListener> listeners = new ArrayList<PostListener>();

	public static synchronized PostCollectNotifier getInstance() {
		if (instance == null) {
			instance = new PostCollectNotifier();
		}
		return instance;
	}

	public void register(PostListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(PostListener listener) {
		listeners.remove(listener);
	}

	/** 切换帖子的收藏状态 */
	public void toggleCollect(PostInfo post) {
		if (post == null) {
			return;
		}
		Dynamic dynamic = post.getDynamic();
		if (dynamic == null) {
			dynamic = new Dynamic();
			post.setDynamic(dynamic);
		}
		boolean collect = !dynamic.is_collect();
		int likes = NumberUtils.parseInt(dynamic.getLikes(), 0) + (collect ? 1 : -1);
		dynamic.setIs_collect(collect);
		dynamic.setLikes(String.valueOf(Math.max(likes, 0)));

		HttpTask task = new HttpTask();
		task.setRequest(collect ? UserApi.addLikeToBox("", post.getId(), TYPE_POST, "", "")
				: UserApi.deleteLikeByTarget(post.getId(), TYPE_POST, ""));
		task.execute();

		List<PostListener> copy = new ArrayList<PostListener>(listeners);
		for (PostListener listener : copy) {
			listener.onPostChanged(post);
		}
	}
}
