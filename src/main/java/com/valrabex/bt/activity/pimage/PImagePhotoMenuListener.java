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
			activity.removePendingImage();
		} else if ("更换图片".equals(item)) {
			activity.replacePendingImage();
		} else if ("删除图片".equals(item)) {
			activity.deletePendingImage();
		}
		activity.dismissImageMenu();
	}
}
