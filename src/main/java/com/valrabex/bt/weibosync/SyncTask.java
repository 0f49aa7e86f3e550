package com.valrabex.bt.weibosync;

import android.os.Handler;
import android.os.Looper;

import com.rentalor.http.task.HttpClientWrapper;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;

import java.util.List;

/**
 * 好友同步任务: 在后台线程执行 {@link #fetchData}, 开始/结果通过 {@link SyncListener} 在主线程回调
 */
public abstract class SyncTask {

	private static final int TIMEOUT = 30 * 1000;

	/**
	 * Results are always posted to the main looper, whatever thread called startTask.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	private SyncListener listener;

	private volatile boolean cancelled;

	private Thread worker;

	public void setListener(SyncListener listener) {
		this.listener = listener;
	}

	/** 同步数据(后台线程), 失败时抛出异常 */
	protected abstract List<InviteFriendPkg> fetchData(HttpClientWrapper httpApi);

	protected String getTaskName() {
		return getClass().getSimpleName();
	}

	protected void startTask() {
		// Reset here so that a cancelled task can be started again.
		cancelled = false;
		if (listener != null) {
			listener.onStart();
		}
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				// Each run gets its own client with a 30 s timeout, and it is shut down in finally
				// even on failure.
				HttpClientWrapper httpApi = HttpClientWrapper.create(TIMEOUT);
				List<InviteFriendPkg> result = null;
				boolean success;
				try {
					result = fetchData(httpApi);
					success = true;
				} catch (Throwable e) {
					success = false;
				} finally {
					httpApi.shutdown();
				}
				deliver(success, result);
			}
		}, getTaskName());
		worker.start();
	}

	private void deliver(final boolean success, final List<InviteFriendPkg> result) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Checked on the main thread at delivery time, so a cancel made after the worker
				// finished still drops the result.
				if (cancelled || listener == null) {
					return;
				}
				if (success) {
					listener.onSuccess(result);
				} else {
					listener.onFailure();
				}
			}
		});
	}

	/** 取消: 不再回调结果 */
	public void cancel() {
		cancelled = true;
		listener = null;
		if (worker != null) {
			// Interrupting only signals the worker, and a blocking request may still complete. Its
			// result is then dropped by the cancelled check.
			worker.interrupt();
			worker = null;
		}
	}
}
