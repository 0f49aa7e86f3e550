package com.rentalor.http.exception;

/**
 * @Class : ClientErrorException
 * @Description : 服务器返回4xx状态码
 */
public class ClientErrorException extends RuntimeException
{

	private static final long serialVersionUID = 1L;

	private final int statusCode;

	public ClientErrorException(int statusCode)
	{
		super("http client error " + statusCode);
		this.statusCode = statusCode;
	}

	public int getStatusCode()
	{
		return statusCode;
	}
}
