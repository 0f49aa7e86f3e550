package com.valrabex.bt.listener.message;

import android.os.Handler;
import android.os.Looper;

import com.rentalor.http.task.HttpTask;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.pesonal.PersonalMsgPkg;
import com.valrabex.lib.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人消息同步: start 后定时拉取未读消息数, 取到后通知所有注册的监听; stop 停止
 */
public class PersonalMsgNotifier {

	/** 拉取间隔 */
	private static final long SYNC_INTERVAL = 60 * 1000L;

	private static PersonalMsgNotifier instance;

	private final List<PersonalMsgListener> listeners = new ArrayList<PersonalMsgListener>();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable syncRunnable = new Runnable() {
		@Override
		public void run() {
			requestMessages();
			handler.postDelayed(this, SYNC_INTERVAL);
		}
	};

	private HttpTask task;

	private boolean running;

	public static synchronized PersonalMsgNotifier getInstance() {
		if (instance == null) {
			instance = new PersonalMsgNotifier();
		}
		return instance;
	}

	public void register(PersonalMsgListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(PersonalMsgListener listener) {
		listeners.remove(listener);
	}

	/** 开始同步(已开始时立即再拉一次) */
	public void start() {
		handler.removeCallbacks(syncRunnable);
		running = true;
		handler.post(syncRunnable);
	}

	/** 停止同步 */
	public void stop() {
		running = false;
		handler.removeCallbacks(syncRunnable);
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	private void requestMessages() {
		if (task != null && task.isRunning()) {
			return;
		}
		task = new HttpTask();
		task.setRequest(UserApi.redSpotNotice());
		task.setListener(new HttpCallback<PersonalMsgPkg>(PersonalMsgPkg.class) {
			@Override
			public void onTaskResult(PersonalMsgPkg pkg) {
				if (running && pkg != null) {
					List<PersonalMsgListener> copy = new ArrayList<PersonalMsgListener>(listeners);
					for (PersonalMsgListener listener : copy) {
						listener.onMessage(pkg);
					}
				}
			}
		});
		task.execute();
	}
}
