package com.rentalor.util;

import java.io.Closeable;

public class IoUtils
{
	/**
	 * 关闭流，忽略异常
	 */
	public static void closeQuietly(Closeable closeable)
	{
		if (closeable != null)
		{
			try
			{
				closeable.close();
			}
			catch (Exception e)
			{
			}
		}
	}
}
