package com.rentalor.http.exception;

/**
 * @Class : ServerErrorException
 * @Description : 服务器返回5xx状态码
 */
public class ServerErrorException extends RuntimeException
{

	private static final long serialVersionUID = 1L;

	private final int statusCode;

	public ServerErrorException(int statusCode)
	{
		super("http server error " + statusCode);
		this.statusCode = statusCode;
	}

	public int getStatusCode()
	{
		return statusCode;
	}
}
