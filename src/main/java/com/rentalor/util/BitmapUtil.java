package com.rentalor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rentalor.context.ExApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片解码、缩放、压缩、保存
 */
public class BitmapUtil
{
	private static final String RESOURCE_SCHEME = "resource://";
	private static final String FILE_SCHEME = "file://";

	/**
	 * 按目标宽高计算采样率，解码后宽高不小于目标宽高
	 */
	private static int computeSampleSize(int width, int height, int reqWidth, int reqHeight)
	{
		int sampleSize = 1;
		if (reqWidth <= 0 || reqHeight <= 0)
		{
			return sampleSize;
		}
		while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight)
		{
			sampleSize *= 2;
		}

		return sampleSize;
	}

	/**
	 * 解码本地文件，按宽高采样
	 */
	public static Bitmap decodeFile(String path, int reqWidth, int reqHeight)
	{
		if (StringUtils.isEmpty(path))
		{
			return null;
		}

		try
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeFile(path, options);
		}
		catch (OutOfMemoryError e)
		{
			return null;
		}
	}

	public static Bitmap decodeFile(File file, int reqWidth, int reqHeight)
	{
		return file == null ? null : decodeFile(file.getAbsolutePath(), reqWidth, reqHeight);
	}

	/**
	 * 解码内存数据，按宽高采样
	 */
	private static Bitmap decodeBytes(byte[] data, int reqWidth, int reqHeight)
	{
		if (data == null || data.length == 0)
		{
			return null;
		}

		try
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		}
		catch (OutOfMemoryError e)
		{
			return null;
		}
	}

	/**
	 * 解码uri指向的图片，支持 resource://资源id、http(s)网络地址、file://及本地路径
	 * 网络地址会同步下载，需要在非ui线程调用
	 */
	public static Bitmap decodeUri(String uri, int reqWidth, int reqHeight)
	{
		if (StringUtils.isEmpty(uri))
		{
			return null;
		}

		if (uri.startsWith(RESOURCE_SCHEME))
		{
			int resId = NumberUtils.parseInt(uri.substring(RESOURCE_SCHEME.length()), 0);
			if (resId == 0)
			{
				return null;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(ExApplication.getAppContext().getResources(), resId, options);
			options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeResource(ExApplication.getAppContext().getResources(), resId, options);
		}

		if (UrlUtils.isUrl(uri))
		{
			return decodeBytes(download(uri), reqWidth, reqHeight);
		}

		if (uri.startsWith(FILE_SCHEME))
		{
			return decodeFile(uri.substring(FILE_SCHEME.length()), reqWidth, reqHeight);
		}

		return decodeFile(uri, reqWidth, reqHeight);
	}

	private static byte[] download(String url)
	{
		HttpURLConnection conn = null;
		InputStream in = null;
		try
		{
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				return null;
			}
			in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while (-1 != (read = in.read(buffer)))
			{
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		}
		catch (Exception e)
		{
			if (DebugLog.isEnabled())
			{
				e.printStackTrace();
			}
			return null;
		}
		finally
		{
			IoUtils.closeQuietly(in);
			if (conn != null)
			{
				conn.disconnect();
			}
		}
	}

	/**
	 * 缩放到指定宽高，缩放后回收原图
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height)
	{
		if (bitmap == null)
		{
			return null;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		if (scaled != bitmap)
		{
			bitmap.recycle();
		}

		return scaled;
	}

	/**
	 * 压缩为jpeg数据
	 */
	public static byte[] compressBitmap(Bitmap bitmap, int quality)
	{
		if (bitmap == null)
		{
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);

		return out.toByteArray();
	}

	/**
	 * 将本地图片文件压缩为jpeg数据
	 */
	public static byte[] compress(String path, int quality)
	{
		Bitmap bitmap = decodeFile(path, 0, 0);
		byte[] data = compressBitmap(bitmap, quality);
		recycle(bitmap);

		return data;
	}

	/**
	 * 保存到文件
	 * 
	 * @return 是否成功
	 */
	public static boolean saveBitmap(Bitmap bitmap, File file, int quality, Bitmap.CompressFormat format)
	{
		if (bitmap == null || file == null)
		{
			return false;
		}

		boolean suc = false;
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream(file);
			suc = bitmap.compress(format, quality, out);
			out.flush();
		}
		catch (Exception e)
		{
			if (DebugLog.isEnabled())
			{
				e.printStackTrace();
			}
			suc = false;
		}
		finally
		{
			IoUtils.closeQuietly(out);
		}

		return suc;
	}

	/**
	 * 回收图片
	 */
	public static void recycle(Bitmap bitmap)
	{
		if (bitmap != null && !bitmap.isRecycled())
		{
			bitmap.recycle();
		}
	}
}
