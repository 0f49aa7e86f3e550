/*
 * Base screen for cropping a picture. initData decodes the image from getImagePath into
 * sourceBitmap, at most clipSize on each side. initContentView sizes the crop view, shows the
 * image through a first rotateImage call and wires the cancel, rotate and confirm buttons.
 * rotateImage reads sourceBitmap, so initData must run before initContentView. Subclasses supply
 * the path and the confirm action, and may set the crop ratio and title; getClippedBitmap captures
 * the crop at a requested size.
 */
package com.valrabex.bt.activity.album;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rentalor.util.BitmapUtil;
import com.rentalor.util.DebugLog;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.view.pimage.PImagePhotoView;

/**
 * 图片剪切
 * 
 */
public abstract class ImageClipBaseActivity extends BtActivity implements View.OnClickListener, Codes {

	private Bitmap sourceBitmap;

	private PImagePhotoView photoView;

	/**
	 * Counts rotate calls; starting at 0 makes the first call show the source unrotated.
	 */
	private int rotateCount = 0;

	protected abstract String getImagePath();

	protected abstract void onConfirm();

	/**
	 * Returns null if createBitmap throws, for example when out of memory; the stack trace is
	 * printed only when debug logging is on.
	 */
	private Bitmap rotateBitmap(float degrees) {

		Bitmap rotateBitmap = null;
		try {
			Matrix matrix = new Matrix();
			matrix.postRotate(degrees);
			rotateBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(),
					matrix, true);
		} catch (Throwable tr) {
			if (DebugLog.isEnabled()) {
				tr.printStackTrace();
			}
		}
		return rotateBitmap;
	}

	private void rotateImage() {

		// Angle by count: 0 gives 360%360=0, 1 gives 270, 2 gives 180, 3 gives 90, 4 gives 0
		// again. Each angle is applied to the untouched source, so repeated turns never compound.
		float degres = 360 - rotateCount % 4 * 90;
		degres = degres % 360;
		rotateCount++;
		Bitmap old = ViewUtils.getImageBitmap(photoView);
		// The view is cleared before the old bitmap may be recycled, so it never draws a recycled
		// bitmap.
		photoView.setImageDrawable(null);
		if (degres == 0f) {
			photoView.setImageDrawable(new BitmapDrawable(sourceBitmap));
		} else {
			photoView.setImageDrawable(new BitmapDrawable(rotateBitmap(degres)));
		}
		// The source is kept because every rotation is derived from it; only temporary rotated
		// copies are recycled.
		if (old != sourceBitmap) {
			BitmapUtil.recycle(old);
		}
	}

	protected Bitmap getClippedBitmap(int outputSize) {

		return photoView.captureBitmap(outputSize);
	}

	protected void onCancel() {

		finish();
	}

	protected void setClipRatio(float ratio) {
		photoView.setCropRatio(ratio);
	}
	
	protected void setTitleText(String title) {

		((TextView) findViewById(ViewIds.confirm)).setText(title);
	}

	/*********************************** 生命周期 ***********************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.photoClip);
	}

	@Override
	protected void initTitleView() {

	}

	@Override
	protected void initContentView() {

		photoView = (PImagePhotoView) findViewById(ViewIds.photoView);
		// The view is 90dp taller than the clip area.
		photoView.getLayoutParams().height = clipSize + DensityUtils.dp2px(90f);
		photoView.setCropEnabled(true);
		// Night mode uses half-transparent black (0x7f000000); otherwise Integer.MAX_VALUE, which
		// is 0x7fffffff, gives half-transparent white.
		photoView.setOverlayColor(com.valrabex.bt.theme.AppSessionHolder.getInstance().isNightMode() ? 0x7f000000 : Integer.MAX_VALUE);
		rotateImage();
		findViewById(ViewIds.cancel).setOnClickListener(this);
		findViewById(ViewIds.rotate).setOnClickListener(this);
		findViewById(ViewIds.confirm).setOnClickListener(this);
	}

	@Override
	protected void initData() {

		sourceBitmap = BitmapUtil.decodeFile(getImagePath(), clipSize, clipSize);
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == ViewIds.cancel) {
			onCancel();
		} else if (v.getId() == ViewIds.rotate) {
			rotateImage();
		} else if (v.getId() == ViewIds.confirm) {
			onConfirm();
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		ViewUtils.releaseImage(photoView);
	}
}
