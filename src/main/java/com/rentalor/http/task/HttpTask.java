package com.rentalor.http.task;

import android.os.Handler;
import android.os.Looper;

import com.rentalor.http.exception.ClientErrorException;
import com.rentalor.http.exception.ServerErrorException;
import com.rentalor.http.request.Request;
import com.rentalor.http.task.listener.HttpTaskListener;
import com.valrabex.lib.http.HttpCallback;
import com.valrabex.lib.result.ApiResult;

import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Class : HttpTask
 * @Description : 异步http任务: 在线程池里执行请求并解析返回, 结果回调到主线程.
 *              useCache时只读取缓存(之前成功请求的返回), 不联网.
 */
public class HttpTask
{

	// =========================================================================
	// Failed codes
	// =========================================================================

	/** 未知错误 */
	public static final int FAILED_UNKNOWN = -1;
	/** 返回数据解析失败 */
	public static final int FAILED_PARSE = -2;
	/** 没有缓存 */
	public static final int FAILED_NO_CACHE = -3;
	/** 网络读写失败(超时等) */
	public static final int FAILED_NETWORK = -4;
	/** 服务器返回4xx */
	public static final int FAILED_CLIENT_ERROR = -7;
	/** 服务器返回5xx */
	public static final int FAILED_SERVER_ERROR = -8;
	/** 连接不上服务器(域名解析失败、拒绝连接) */
	public static final int FAILED_CONNECT = -11;

	private static final int TIMEOUT = 20 * 1000;
	private static final int MAX_CONNECTIONS = 4;
	private static final int MAX_CACHE = 64;

	// =========================================================================
	// Shared
	// =========================================================================

	private static HttpClientWrapper client;
	private static ExecutorService executor;
	private static Handler mainHandler;

	/**
	 * Access order is on, so get() also reorders entries. That is why reads take the lock too.
	 * Beyond MAX_CACHE (64), the least recently used entry is dropped.
	 */
	private static final Map<String, String> CACHE = new LinkedHashMap<String, String>(16, 0.75f, true)
	{
		private static final long serialVersionUID = 1L;

		@Override
		protected boolean removeEldestEntry(Map.Entry<String, String> eldest)
		{
			return size() > MAX_CACHE;
		}
	};

	private static synchronized HttpClientWrapper getClient()
	{
		if (client == null)
		{
			client = HttpClientWrapper.createPooled(MAX_CONNECTIONS, TIMEOUT);
		}
		return client;
	}

	private static synchronized ExecutorService getExecutor()
	{
		if (executor == null)
		{
			final AtomicInteger count = new AtomicInteger();
			// The thread pool has no bound; concurrent connections are capped by the client pool
			// of MAX_CONNECTIONS. Daemon threads do not keep the process alive.
			executor = Executors.newCachedThreadPool(new ThreadFactory()
			{
				@Override
				public Thread newThread(Runnable r)
				{
					Thread thread = new Thread(r, "HttpTask-" + count.incrementAndGet());
					thread.setDaemon(true);
					return thread;
				}
			});
		}
		return executor;
	}

	private static synchronized Handler getMainHandler()
	{
		if (mainHandler == null)
		{
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	static String getCache(String key)
	{
		synchronized (CACHE)
		{
			return CACHE.get(key);
		}
	}

	static void putCache(String key, String value)
	{
		synchronized (CACHE)
		{
			CACHE.put(key, value);
		}
	}

	// =========================================================================
	// Fields
	// =========================================================================

	private Request request;
	private HttpTaskListener listener;
	private boolean useCache;

	private volatile boolean running;
	/**
	 * Set by cancel() on the main thread and read on the worker and in posted runnables.
	 */
	private volatile boolean cancelled;
	private Future<?> future;

	// =========================================================================
	// Construct
	// =========================================================================

	public HttpTask()
	{
	}

	public HttpTask(Request request)
	{
		this.request = request;
	}

	// =========================================================================
	// Setting
	// =========================================================================

	public void setRequest(Request request)
	{
		this.request = request;
	}

	public Request getRequest()
	{
		return request;
	}

	public void setListener(HttpTaskListener<String, ?> listener)
	{
		this.listener = listener;
	}

	/**
	 * 接口回调, 返回的json按回调的responseClass解析
	 */
	public void setListener(HttpCallback<?> callback)
	{
		this.listener = callback == null ? null : new CallbackListener(callback);
	}

	/**
	 * 为true时只读取缓存, 不联网
	 */
	public void setUseCache(boolean useCache)
	{
		this.useCache = useCache;
	}

	public boolean isRunning()
	{
		return running;
	}

	// =========================================================================
	// Methods
	// =========================================================================

	/**
	 * 开始执行, 任务正在执行时返回false
	 */
	public boolean execute()
	{
		// The check and set are not locked, so callers are expected to be on the main thread.
		if (running)
		{
			return false;
		}
		running = true;
		// Reset so a task that was cancelled can deliver results when run again.
		cancelled = false;
		if (listener != null)
		{
			// onTaskPre runs on the caller's thread before anything is submitted.
			listener.onTaskPre();
		}
		future = getExecutor().submit(new Runnable()
		{
			@Override
			public void run()
			{
				runTask();
			}
		});
		return true;
	}

	/**
	 * 取消任务, 回调onTaskAbort
	 */
	public void cancel()
	{
		if (!running)
		{
			return;
		}
		cancelled = true;
		// running is cleared at once, so isRunning() is false right after cancel.
		running = false;
		// 不abort请求: 读完的连接已回到连接池, abort会关掉别的任务正要用的连接; 中断线程即可停下未完成的读取
		if (future != null)
		{
			future.cancel(true);
		}
		if (listener != null)
		{
			listener.onTaskAbort();
		}
	}

	private void runTask()
	{
		// The listener is captured once, so setListener during a run does not change who is
		// notified.
		final HttpTaskListener lisn = listener;
		if (request == null)
		{
			// 没有请求, 直接以空结果结束
			postResult(lisn, null);
			return;
		}

		String text;
		try
		{
			if (useCache)
			{
				text = getCache(request.getCacheKey());
				if (text == null)
				{
					postFailed(lisn, FAILED_NO_CACHE, "no cache");
					return;
				}
			}
			else
			{
				HttpUriRequest http = request.toHttpRequest();
				text = getClient().executeAsString(http);
			}
		}
		catch (Throwable e)
		{
			// Recovery applies only to network runs with an HttpCallback. Recovered data reaches
			// onCacheResult just before onTaskFailed.
			if (!useCache && lisn instanceof CallbackListener)
			{
				// 联网失败时, 用之前缓存的返回恢复数据
				((CallbackListener) lisn).recover(getCache(request.getCacheKey()));
			}
			postFailed(lisn, failedCode(e), failedMessage(e));
			return;
		}

		// A cancelled task posts nothing from here on. Failures posted earlier are dropped by the
		// cancelled check in the runnable.
		if (cancelled)
		{
			return;
		}

		if (lisn == null)
		{
			// Even without a listener, a post is needed, because running is cleared only on the
			// main thread.
			postResult(null, text);
			return;
		}

		Object result;
		boolean ignore;
		try
		{
			result = lisn.onTaskResponse(text);
			ignore = result != null && lisn.shouldIgnoreResult(result);
		}
		catch (Throwable e)
		{
			postFailed(lisn, FAILED_PARSE, failedMessage(e));
			return;
		}
		if (result == null)
		{
			postFailed(lisn, FAILED_PARSE, "parse failed");
			return;
		}

		// Only network replies that are not ignored, and for callbacks pass isValid, are cached.
		// An invalid reply never replaces a good cached one.
		if (!useCache && !ignore
				&& (!(lisn instanceof CallbackListener) || ((CallbackListener) lisn).valid))
		{
			putCache(request.getCacheKey(), text);
		}

		if (ignore)
		{
			// An ignored result ends the task without calling the listener.
			postResult(null, null);
		}
		else
		{
			postResult(lisn, result);
		}
	}

	private void postResult(final HttpTaskListener lisn, final Object result)
	{
		getMainHandler().post(new Runnable()
		{
			@SuppressWarnings("unchecked")
			@Override
			public void run()
			{
				// Checked on the main thread, so a cancel that lands before this runs drops the
				// result.
				if (cancelled)
				{
					return;
				}
				running = false;
				if (lisn != null)
				{
					lisn.onTaskResult(result);
				}
			}
		});
	}

	private void postFailed(final HttpTaskListener lisn, final int code, final String message)
	{
		getMainHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				if (cancelled)
				{
					return;
				}
				running = false;
				if (lisn instanceof CallbackListener)
				{
					((CallbackListener) lisn).message = message;
				}
				if (lisn != null)
				{
					lisn.onTaskFailed(code);
				}
			}
		});
	}

	private static int failedCode(Throwable e)
	{
		// Order matters: the connect exceptions are IOExceptions, so they must be tested before
		// the IOException branch.
		if (e instanceof ClientErrorException)
		{
			return FAILED_CLIENT_ERROR;
		}
		if (e instanceof ServerErrorException)
		{
			return FAILED_SERVER_ERROR;
		}
		if (e instanceof UnknownHostException || e instanceof ConnectException
				|| e instanceof NoRouteToHostException)
		{
			return FAILED_CONNECT;
		}
		if (e instanceof IOException)
		{
			return FAILED_NETWORK;
		}
		return FAILED_UNKNOWN;
	}

	private static String failedMessage(Throwable e)
	{
		return e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
	}

	// =========================================================================
	// HttpCallback
	// =========================================================================

	/**
	 * 把接口回调HttpCallback接到任务回调上
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static final class CallbackListener implements HttpTaskListener<String, ApiResult>
	{

		final HttpCallback callback;
		volatile boolean valid;
		volatile Object recovered;
		String message = "";

		CallbackListener(HttpCallback callback)
		{
			this.callback = callback;
		}

		@Override
		public void onTaskPre()
		{
			callback.onTaskPre();
		}

		@Override
		public ApiResult onTaskResponse(String data)
		{
			ApiResult result = callback.parse(data);
			// valid is kept for onTaskResult and for the caching check in runTask. onProgress runs
			// on the task thread.
			valid = callback.isValid(result);
			if (valid)
			{
				callback.onProgress(result.getData());
			}
			return result;
		}

		@Override
		public boolean shouldIgnoreResult(ApiResult result)
		{
			return false;
		}

		@Override
		public void onTaskResult(ApiResult result)
		{
			// A null result arrives only from a task that had no request.
			if (result == null)
			{
				// 没有请求的任务
				callback.onTaskResult(null);
				return;
			}
			// onTaskResponse receives the whole result, whether or not it is valid.
			callback.onTaskResponse(result);
			if (valid)
			{
				callback.onTaskResult(result.getData());
			}
			else
			{
				callback.onTaskFailed(result.getState(), result.getMessage());
			}
		}

		/**
		 * 解析缓存的返回, 有效时留作onCacheResult的数据, 任务线程
		 */
		void recover(String text)
		{
			// Cleared first so data from an earlier run is never delivered.
			recovered = null;
			if (text == null)
			{
				return;
			}
			try
			{
				ApiResult result = callback.parse(text);
				if (callback.isValid(result))
				{
					recovered = result.getData();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onTaskFailed(int failedCode)
		{
			// Read and cleared together so cached data is delivered at most once.
			Object data = recovered;
			recovered = null;
			if (data != null)
			{
				callback.onCacheResult(data);
			}
			callback.onTaskFailed(failedCode, message);
		}

		@Override
		public void onTaskAbort()
		{
			callback.onTaskAbort();
		}
	}
}
