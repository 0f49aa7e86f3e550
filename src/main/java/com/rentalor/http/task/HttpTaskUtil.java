package com.rentalor.http.task;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.List;

/**
 * @Class : HttpTaskUtil
 * @Description : http请求的组装
 */
public class HttpTaskUtil
{

	private static final String CHARSET = "UTF-8";

	/**
	 * 设置请求地址和参数: GET参数拼在地址上, POST参数作为表单提交
	 */
	public static void setupRequest(HttpRequestBase request, String url, List<NameValuePair> params)
	{
		if (request instanceof HttpEntityEnclosingRequestBase)
		{
			request.setURI(URI.create(url));
			if (params != null && !params.isEmpty())
			{
				try
				{
					((HttpEntityEnclosingRequestBase) request).setEntity(new UrlEncodedFormEntity(params, CHARSET));
				}
				catch (UnsupportedEncodingException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
		else
		{
			if (params == null || params.isEmpty())
			{
				request.setURI(URI.create(url));
			}
			else
			{
				String query = URLEncodedUtils.format(params, CHARSET);
				request.setURI(URI.create(url + (url.indexOf('?') < 0 ? "?" : "&") + query));
			}
		}
	}
}
