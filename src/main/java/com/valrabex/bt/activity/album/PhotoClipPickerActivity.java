/*
 * Album picker that leads straight into cropping. A picked photo opens PhotoClipActivity with the
 * ratio this picker was started with. A successful crop is passed back to the caller as
 * "avatarPath", and the picker closes. Custom enter and exit animations frame the picker's open
 * and close.
 */
package com.valrabex.bt.activity.album;

import android.app.Activity;
import android.content.Intent;

import com.valrabex.bt.AnimIds;

/**
 * 公用相册Avtivity
 * 
 */
public class PhotoClipPickerActivity extends AlbumActivity {

	/**
	 * Identifies the crop result in onActivityResult.
	 */
	private final int clipRequestCode = 21;

	public static void start(Activity activity, float clipHeightRatio, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, PhotoClipPickerActivity.class);
		intent.putExtra("clipHeightRatio", clipHeightRatio);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(AnimIds.pickerEnter, AnimIds.hold);
	}

	@Override
	public String getCameraPhotoPath() {

		return null;
	}

	@Override
	public void onPhotoPicked(String photoPath) {
		PhotoClipActivity.start(this, photoPath, getIntent().getFloatExtra("clipHeightRatio", 1f), clipRequestCode);
	}

	@Override
	public void finish() {

		super.finish();
		overridePendingTransition(AnimIds.hold, AnimIds.pickerExit);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled crop, or one with no data, leaves the picker open so another photo can be
		// picked.
		if (requestCode == clipRequestCode && resultCode == RESULT_OK && data != null) {
			Intent intent = new Intent();
			intent.putExtra("avatarPath", data.getStringExtra("imageClipPath"));
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
