package com.rentalor.util;

import java.io.File;

public class FileUtil
{
	public static boolean exists(File file)
	{
		return file != null && file.exists();
	}

	/**
	 * 目录(或文件)总大小，字节
	 */
	public static long getDirSize(File file)
	{
		if (file == null || !file.exists())
		{
			return 0;
		}
		if (!file.isDirectory())
		{
			return file.length();
		}

		long size = 0;
		File[] children = file.listFiles();
		if (children != null)
		{
			for (File child : children)
			{
				size += getDirSize(child);
			}
		}

		return size;
	}

	/**
	 * 删除文件，目录时连同其下所有文件
	 * 
	 * @return 是否删除成功
	 */
	public static boolean deleteFile(File file)
	{
		if (file == null || !file.exists())
		{
			return false;
		}
		if (file.isDirectory())
		{
			File[] children = file.listFiles();
			if (children != null)
			{
				for (File child : children)
				{
					deleteFile(child);
				}
			}
		}

		return file.delete();
	}
}
