package com.rentalor.context;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import java.io.File;

/**
 * 基类，处理一些常规流程，常规环境
 */
public class ExApplication extends Application {

	private static Context appContext = null;

	public static File getCacheRoot() {
		return appContext.getCacheDir();
	}

	public static File getCacheSubDir(String name) {
		File dir = new File(getCacheRoot(), name);

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;
	}

	public static int getColorById(int id) {
		return appContext.getResources().getColor(id);
	}

	public static ContentResolver getResolver() {
		return appContext.getContentResolver();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
	}

	public static Context getAppContext() {
		return appContext;
	}

	public String getAppClassName() {
		return getClass().getSimpleName();
	}

}
