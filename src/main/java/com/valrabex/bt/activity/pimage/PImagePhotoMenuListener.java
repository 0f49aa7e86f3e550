/*
 * Maps a tapped image-menu label to one of three pending-image actions on the publish activity,
 * then closes the menu.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

import com.valrabex.bt.dialog.ItemClickCallback;

class PImagePhotoMenuListener implements ItemClickCallback {
	final PImagePublishActivity activity;

	PImagePhotoMenuListener(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position, String item, View itemView) {
		if ("设为封面".equals(item)) {
			activity.onRemovePendingImage();
		} else if ("更换图片".equals(item)) {
			activity.onReplacePendingImage();
		} else if ("删除图片".equals(item)) {
			activity.onDeletePendingImage();
		}
		// Runs for every label, including ones that match no branch, so the menu always closes.
		activity.dismissImageMenu();
	}
}
