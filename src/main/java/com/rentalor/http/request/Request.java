package com.rentalor.http.request;

import com.rentalor.http.task.HttpTaskUtil;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Class : Request
 * @Description : 一次http请求的描述: 请求方式、地址、参数、上传文件以及缓存key
 */
public abstract class Request
{

	public static final int METHOD_GET = 0;
	public static final int METHOD_POST = 1;
	public static final int METHOD_UPLOAD = 2;

	private static final String CHARSET = "UTF-8";

	private final int method;
	private final String host;
	private final String path;
	private final List<NameValuePair> params = new ArrayList<NameValuePair>();
	private final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	private String cacheKey;

	protected Request(int method, String host, String path)
	{
		this.method = method;
		this.host = host == null ? "" : host;
		this.path = path == null ? "" : path;
	}

	public int getMethod()
	{
		return method;
	}

	/**
	 * 请求地址(不含参数)
	 */
	public String getUrl()
	{
		return host + path;
	}

	public List<NameValuePair> getParams()
	{
		return params;
	}

	public void addParam(String name, String value)
	{
		params.add(new BasicNameValuePair(name, value == null ? "" : value));
	}

	/**
	 * 添加上传的文件数据, 请求以multipart方式发送
	 */
	public void addFile(String name, byte[] data)
	{
		files.put(name, data);
	}

	public void setCacheKey(String cacheKey)
	{
		this.cacheKey = cacheKey;
	}

	/**
	 * 缓存key, 未设置时使用完整的请求地址
	 */
	public String getCacheKey()
	{
		if (cacheKey != null && cacheKey.length() > 0)
		{
			return cacheKey;
		}
		return getUrl() + "?" + URLEncodedUtils.format(params, CHARSET);
	}

	/**
	 * 生成httpclient可执行的请求
	 */
	public HttpUriRequest toHttpRequest()
	{
		if (method == METHOD_UPLOAD || !files.isEmpty())
		{
			HttpPost post = new HttpPost(getUrl());
			MultipartEntityBuilder builder = MultipartEntityBuilder.create();
			builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
			builder.setCharset(Charset.forName(CHARSET));
			ContentType text = ContentType.create("text/plain", Charset.forName(CHARSET));
			for (NameValuePair pair : params)
			{
				builder.addTextBody(pair.getName(), pair.getValue(), text);
			}
			for (Map.Entry<String, byte[]> file : files.entrySet())
			{
				builder.addBinaryBody(file.getKey(), file.getValue(), ContentType.DEFAULT_BINARY, file.getKey());
			}
			post.setEntity(builder.build());
			return post;
		}
		if (method == METHOD_POST)
		{
			HttpPost post = new HttpPost();
			HttpTaskUtil.setupRequest(post, getUrl(), params);
			return post;
		}
		HttpGet get = new HttpGet();
		HttpTaskUtil.setupRequest(get, getUrl(), params);
		return get;
	}

	@Override
	public String toString()
	{
		return getCacheKey();
	}
}
