package com.rentalor.http.request;

/**
 * @Class : HttpRequest
 * @Description : 接口请求, host + 接口路径 + 参数
 */
public class HttpRequest extends Request
{

	public HttpRequest(int method, String host, String path)
	{
		super(method, host, path);
	}

	/**
	 * 接口请求(GET)
	 */
	public static HttpRequest newRequest(String host, String cmd)
	{
		return new HttpRequest(METHOD_GET, host, cmd);
	}

	public static HttpRequest create(String host, String path)
	{
		return new HttpRequest(METHOD_GET, host, path);
	}

	public static HttpRequest newGet(String host, String path)
	{
		return new HttpRequest(METHOD_GET, host, path);
	}

	public static HttpRequest newPost(String host, String path)
	{
		return new HttpRequest(METHOD_POST, host, path);
	}

	/**
	 * multipart上传请求
	 */
	public static HttpRequest newUpload(String host, String path)
	{
		return new HttpRequest(METHOD_UPLOAD, host, path);
	}
}
