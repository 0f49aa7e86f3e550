/*
 * Copies one bundled asset to a file path by streaming it through a 1 KB buffer, and reports
 * success as a boolean instead of throwing.
 */
package com.rentalor.util;

import com.rentalor.context.ExApplication;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * @Class : AssetCopier
 * @Description : 将assets目录下以name命名的文件复制到目标路径
 */
public class AssetCopier
{
	/**
	 * 将assets目录下以name命名的文件复制到outFileName
	 * 需要在非ui线程调用
	 * 
	 * @param name
	 *            assets目录下资源文件名
	 * @param outFileName
	 *            复制到目标路径文件名
	 */
	public static boolean copyAssetToFile(String name, String outFileName)
	{
		boolean suc = false;
		InputStream in = null;
		FileOutputStream out = null;

		try
		{
			// The output file is opened before the asset, so a missing asset can still leave an
			// empty or truncated file at outFileName.
			out = new FileOutputStream(outFileName);
			in = ExApplication.getAppContext().getAssets().open(name);
			int read;
			byte[] buffer = new byte[1024];
			while (-1 != (read = in.read(buffer)))
			{
				out.write(buffer, 0, read);
			}
			// This is set only after the whole copy finishes, so any exception leaves the result
			// false.
			suc = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			IoUtils.closeQuietly(in);
			IoUtils.closeQuietly(out);
		}

		return suc;
	}
}
