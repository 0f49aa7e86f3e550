/*
 * Wraps an Apache HttpClient that is built either as a single client with default connection
 * handling or as a pooled client on a thread-safe connection manager. Both kinds go through the
 * same parameter setup. Callers choose a mode through the two static factories and send requests
 * through execute. execute drains the body of any status of 400 or more and then throws a status
 * exception. The executeStream, executeAsString and executeAsBytes helpers call execute and then
 * consume the entity, and shutdown releases the connection manager.
 */
package com.rentalor.http.task;

import com.rentalor.http.exception.ClientErrorException;
import com.rentalor.http.exception.ServerErrorException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * @Class : HttpClientWrapper
 * @Description : http client wrapper
 */
public class HttpClientWrapper
{

	// =========================================================================
	// Fields
	// =========================================================================

	private HttpClient client;

	// =========================================================================
	// Construct
	// =========================================================================

	private HttpClientWrapper(boolean pooled, int maxPerRoute, int timeout)
	{
		// The pooled flag alone picks the build path; maxPerRoute is only read when it is true.
		if (pooled)
		{
			client = this.buildPooledClient(maxPerRoute, timeout);
		}
		else
		{
			client = this.buildSingleClient(timeout);
		}
	}

	public static HttpClientWrapper create(int timeout)
	{
		// The maxPerRoute of 1 passed here is not read, since buildSingleClient supplies its own
		// 1.
		return new HttpClientWrapper(false, 1, timeout);
	}

	public static HttpClientWrapper createPooled(int maxPerRoute, int timeout)
	{
		// For example, maxPerRoute 5 allows 5 connections per route and 10 in total.
		return new HttpClientWrapper(true, maxPerRoute, timeout);
	}

	private DefaultHttpClient createClient(
			ClientConnectionManager connectionManager,
			HttpParams parameters)
	{
		// A null argument falls back to the library's default client with its own manager and
		// parameters, and buildSingleClient relies on this by passing both as null.
		if (connectionManager == null || parameters == null)
		{
			return new DefaultHttpClient();
		}

		return new DefaultHttpClient(connectionManager, parameters);
	}

	private void configureParams(HttpParams params, int maxPerRoute, int timeout)
	{
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
		HttpProtocolParams.setUseExpectContinue(params, false);

		// One timeout, in milliseconds, bounds three waits: taking a pooled connection, opening
		// the socket and each read.
		ConnManagerParams.setTimeout(params, timeout);
		// The total cap is twice the per-route cap, so two routes can both be at their limit at
		// once.
		ConnManagerParams.setMaxTotalConnections(params, 2 * maxPerRoute);
		ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(maxPerRoute));

		HttpConnectionParams.setStaleCheckingEnabled(params, true);
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
		HttpConnectionParams.setTcpNoDelay(params, true);
		HttpConnectionParams.setSocketBufferSize(params, 8 * 1024); // 8KB

		// Redirects are not followed, so a 3xx response reaches the caller as is and execute does
		// not treat it as an error.
		HttpClientParams.setRedirecting(params, false);
	}

	private HttpClient buildSingleClient(int timeout)
	{
		DefaultHttpClient client = createClient(null, null);
		// The single client was created without parameters, so they are applied to its own
		// parameter object afterwards.
		this.configureParams(client.getParams(), 1, timeout);
		return client;
	}

	private HttpClient buildPooledClient(int maxPerRoute, int timeout)
	{
		HttpParams params = new BasicHttpParams();
		this.configureParams(params, maxPerRoute, timeout);

		SchemeRegistry registry = this.createSchemeRegistry();
		// The manager and the client share one params instance, so the limits from configureParams
		// govern both pooling and requests.
		ClientConnectionManager manager = new ThreadSafeClientConnManager(
				params, registry);

		return createClient(manager, params);
	}

	private SchemeRegistry createSchemeRegistry()
	{
		SchemeRegistry registry = new SchemeRegistry();
		// Only http on port 80 and https on port 443 are registered with the pooled manager.
		Scheme http = new Scheme("http", PlainSocketFactory.getSocketFactory(), 80);
		registry.register(http);
		Scheme https = new Scheme("https", SSLSocketFactory.getSocketFactory(), 443);
		registry.register(https);
		return registry;
	}

	public HttpResponse execute(HttpUriRequest request)
	{
		HttpResponse response;
		try
		{
			response = client.execute(request);
			int status = response.getStatusLine().getStatusCode();
			// Error bodies are consumed before the throw so the connection is released, and a
			// response is only returned when its status is below 400.
			if (status >= 400 && response.getEntity() != null)
			{
				response.getEntity().consumeContent();
			}
			if (status >= 500)
			{
				throw new ServerErrorException(status);
			}
			else if (status >= 400)
			{
				throw new ClientErrorException(status);
			}
		}
		catch (Throwable e)
		{
			// Network IOExceptions and the status exceptions above both leave through here, so
			// callers may receive checked exceptions that the signature does not declare.
			throw rethrow(e);
		}

		return response;
	}

	public void shutdown()
	{
		try
		{
			ClientConnectionManager connectionManager = client.getConnectionManager();
			connectionManager.shutdown();
		}
		catch (Exception e)
		{
			// Exceptions during shutdown are only printed and never reach the caller.
			e.printStackTrace();
		}
	}

	// =========================================================================
	// Methods
	// =========================================================================

	/**
	 * 执行请求并消费掉response返回的流
	 * 有网络io, 需要在非ui线程调用
	 */
	public void executeStream(HttpUriRequest request, StreamCallback callback)
	{
		try
		{
			// This path assumes that a response below 400 carries an entity.
			HttpEntity entity = execute(request).getEntity();
			callback.consume(entity.getContent());
			// Consuming after the callback drains whatever the callback left unread.
			entity.consumeContent();
		}
		catch (Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * 执行请求并返回String数据
	 * 有网络io, 需要在非ui线程调用
	 */
	public String executeAsString(HttpUriRequest request)
	{
		try
		{
			HttpEntity entity = execute(request).getEntity();
			// The body is decoded as UTF-8 only when the response declares no charset.
			String value = EntityUtils.toString(entity, HTTP.UTF_8);
			entity.consumeContent();
			return value;
		}
		catch (Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * 执行请求并返回byte数组
	 * 有网络io, 需要在非ui线程调用
	 * 
	 * @param request
	 *            流请求
	 * @return 请求返回字节数组
	 */
	public byte[] executeAsBytes(HttpUriRequest request)
	{
		try
		{
			HttpEntity entity = execute(request).getEntity();
			byte[] bytes = EntityUtils.toByteArray(entity);
			entity.consumeContent();
			return bytes;
		}
		catch (Throwable e)
		{
			throw rethrow(e);
		}
	}

	// rethrows any throwable, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is erased, so the throwable keeps its real type while Java's type checking
		// treats it as unchecked; the RuntimeException return type lets callers write throw
		// rethrow(e).
		throw (T) thrown;
	}

}
