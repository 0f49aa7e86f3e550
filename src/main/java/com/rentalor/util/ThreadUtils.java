package com.rentalor.util;

public class ThreadUtils
{
	/**
	 * 当前线程休眠，忽略中断
	 */
	public static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
