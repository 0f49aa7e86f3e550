package com.rentalor.util;

import java.io.File;

/**
 * 启动时的环境准备
 */
public class StartupUtils
{
	/**
	 * 准备运行环境：确保缓存根目录存在
	 */
	public static void initEnvironment()
	{
		File root = StorageUtils.getCacheDir();
		if (root != null && !root.exists())
		{
			root.mkdirs();
		}
	}

	/**
	 * 启动后台服务。本库没有需要在启动时拉起的服务，推送、统计等由应用自身初始化
	 */
	public static void initServices()
	{
	}
}
