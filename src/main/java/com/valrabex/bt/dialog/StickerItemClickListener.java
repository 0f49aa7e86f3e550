/*
 * Item click handler for the sticker grid of StickerPackageDialog that passes the tapped sticker
 * to the dialog's listener.
 */
package com.valrabex.bt.dialog;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.adapter.pimage.StickerGridAdapter;
import com.valrabex.bt.bean.pimage.StickerInfo;

class StickerItemClickListener implements OnItemViewClickListener
{
	final StickerPackageDialog stickerPackageDialog;
	final StickerGridAdapter adapter;

	StickerItemClickListener(StickerPackageDialog stickerPackageDialog, StickerGridAdapter adapter)
	{
		this.stickerPackageDialog = stickerPackageDialog;
		this.adapter = adapter;
	}
	
	
	@Override
	public void onItemViewClick(int position, View view)
	{
		StickerInfo item = adapter.getItem(position);
		// The click is ignored when the position has no item or the dialog has no listener set.
		if (item != null && stickerPackageDialog.listener != null)
		{
			stickerPackageDialog.listener.onStickerSelected(item);
		}
	}
}
