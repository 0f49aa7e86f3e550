/*
 * Concrete crop screen, started through start with an image path and a crop height ratio. On
 * confirm it captures the crop at screen width, saves it as a JPEG at quality 95 and returns the
 * file path as "imageClipPath" with RESULT_OK. On any failure it shows a toast and stays open for
 * a retry.
 */
package com.valrabex.bt.activity.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.BitmapUtil;
import com.rentalor.util.Dimens;
import com.rentalor.util.StorageUtils;

import java.io.File;

/**
 * 图片剪切Activity
 * 
 */
public class PhotoClipActivity extends ImageClipBaseActivity {

	public static void start(Activity activity, String imagePath, float clipHeightRatio, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, PhotoClipActivity.class);
		intent.putExtra("imagePath", imagePath);
		intent.putExtra("clipHeightRatio", clipHeightRatio);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected String getImagePath() {

		return getIntent().getStringExtra("imagePath");
	}

	@Override
	protected void onConfirm() {
		Bitmap bitmap = getClippedBitmap(Dimens.getScreenWidth());
		// A null capture is treated as low memory: the image memory cache is cleared so that a
		// retry has room.
		if (bitmap == null) {
			AsyncImageView.clearMemoryCache();
			showToast("内存不足, 请重试!");
		} else {
			File file = StorageUtils.getCacheFile("avatar");
			if (BitmapUtil.saveBitmap(bitmap, file, 95, Bitmap.CompressFormat.JPEG)) {
				Intent intent = new Intent();
				intent.putExtra("imageClipPath", file.getAbsolutePath()); //剪辑图片路径
				setResult(RESULT_OK, intent);
				finish();
			} else {
				showToast("保存失败, 请重试!");
			}
		}
		
	}

	@Override
	protected void initContentView() {

		super.initContentView();
		// Falls back to a ratio of 1 when the caller passed none.
		setClipRatio(getIntent().getFloatExtra("clipHeightRatio", 1f));
		setTitleText("完成"); 
	}
}
