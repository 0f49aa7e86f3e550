/*
 * Plain album picker. A picked photo goes back as "photoPath" with RESULT_OK and the screen
 * closes. The camera photo path comes from the launching intent's "cameraPhotoPath" extra.
 */
package com.valrabex.bt.activity.album;

import android.content.Intent;

/**
 * 公用相册Avtivity
 * 
 */
public class PhotoPickerActivity extends AlbumActivity {

	@Override
	public String getCameraPhotoPath() {

		return getIntent().getStringExtra("cameraPhotoPath");
	}

	@Override
	public void onPhotoPicked(String photoPath) {
		Intent intent = new Intent();
		intent.putExtra("photoPath", photoPath);
		setResult(RESULT_OK, intent);
		finish();
	}
}
