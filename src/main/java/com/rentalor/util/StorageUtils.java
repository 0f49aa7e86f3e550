package com.rentalor.util;

import com.rentalor.context.ExApplication;

import java.io.File;

/**
 * 应用存储目录
 */
public class StorageUtils
{
	/**
	 * 缓存根目录
	 */
	public static File getCacheDir()
	{
		return ExApplication.getCacheRoot();
	}

	/**
	 * 缓存根目录下以name命名的文件
	 */
	public static File getCacheFile(String name)
	{
		return new File(getCacheDir(), name);
	}

	/**
	 * 缓存根目录下以name命名的子目录，不存在时创建
	 */
	public static File getDirectory(String name)
	{
		return ExApplication.getCacheSubDir(name);
	}
}
