/*
 * Launches system activities (camera capture, phone call, SMS composer, browser) through the
 * application context or a given activity. Every method catches any launch failure and returns
 * false instead of throwing. The camera method also returns false, without launching anything,
 * when no target file is given.
 */
package com.rentalor.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.rentalor.context.ExApplication;

import java.io.File;

public class IntentHelper
{

	// =========================================================================
	// start activity for result
	// =========================================================================

	public static boolean startCameraForResult(final Activity activity,
			File imageFile, int requestCode)
	{
		boolean suc;
		try
		{
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Through EXTRA_OUTPUT the camera app writes the full image into imageFile, so a null
			// file means there is nowhere to write and nothing is launched.
			if (null != imageFile)
			{
				Uri capturedImageUri = Uri.fromFile(imageFile);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
				// The result arrives in the activity's onActivityResult, tagged with requestCode.
				activity.startActivityForResult(intent, requestCode);
				suc = true;
			}
			else
			{
				suc = false;
			}
		}
		catch (Exception e)
		{
			suc = false;
			if (DebugLog.isEnabled())
			{
				DebugLog.error("startCameraActivityForResult", e.toString());
			}
		}

		return suc;
	}

	// =========================================================================
	// intent
	// =========================================================================

	/**
	 * 拨打电话
	 * 
	 * @param uri
	 * @return 是否成功
	 */
	public static boolean dial(Uri uri)
	{
		boolean suc;

		try
		{
			// ACTION_CALL places the call directly rather than opening the dialer, so it throws
			// without the call permission, and the exception is turned into false below.
			Intent intent = new Intent(Intent.ACTION_CALL, uri);
			// NEW_TASK is needed because the launch comes from the application context, not from
			// an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			ExApplication.getAppContext().startActivity(intent);
			suc = true;
		}
		catch (Exception e)
		{
			if (DebugLog.isEnabled())
			{
				e.printStackTrace();
			}
			suc = false;
		}

		return suc;
	}

	/**
	 * 发短信
	 * 
	 * @param phone
	 *            手机号
	 * @param content
	 *            短信内容
	 * @return 是否成功
	 */
	public static boolean sendSms(String phone, String content)
	{
		boolean suc;

		try
		{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SENDTO);
			// An smsto: URI opens an SMS composer addressed to phone with sms_body prefilled; it
			// does not send the message.
			intent.setData(Uri.parse("smsto:"
					+ StringUtils.filterNull(phone)));
			intent.putExtra("sms_body", StringUtils.filterNull(content));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			ExApplication.getAppContext().startActivity(intent);
			suc = true;
		}
		catch (Exception e)
		{
			if (DebugLog.isEnabled())
			{
				e.printStackTrace();
			}
			suc = false;
		}

		return suc;
	}

	/**
	 * 使用系统浏览器打开url
	 * 
	 * @param url
	 *            要打开的url
	 * @param newtask
	 *            是否添加FLAG_ACTIVITY_NEW_TASK flag
	 * @return 是否成功
	 */
	public static boolean openUrl(String url, boolean newtask)
	{
		boolean suc;

		try
		{
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Without newtask, starting from the application context may throw, and that is then
			// reported as false.
			if (newtask)
			{
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			ExApplication.getAppContext().startActivity(intent);
			suc = true;
		}
		catch (Exception e)
		{
			if (DebugLog.isEnabled())
			{
				e.printStackTrace();
			}
			suc = false;
		}

		return suc;
	}

}
