/*
 * Binds one list row that holds two folder cells, left and right, and passes taps on them to the
 * adapter's listener. initConvertView must run first: it stores the context, finds both cells,
 * computes the shared square image size and sizes both images. bindData then fills each cell
 * through bindFolder, which picks either the create-folder look or the normal folder look and
 * attaches new listeners built with that cell's folder. Click, long-click and create events come
 * back through the notify methods, which do nothing when the adapter has no listener.
 */
package com.valrabex.bt.adapter.feed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.ThemeUtils;

final class FolderRowHolder extends ExViewHolderBase {
	private Context context;
	final FolderAdapter adapter;
	private int imageSize;
	private AsyncImageView leftImage;
	private TextView leftCount;
	private AsyncImageView rightImage;
	private TextView rightCount;
	RelativeLayout leftItem;
	RelativeLayout rightItem;
	private TextView leftTitle;
	private TextView rightTitle;

	FolderRowHolder(FolderAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	/**
	 * A null folder returns without touching the cell; bindData has already hidden a missing right
	 * cell. Both branches set the scale type, text size and listeners explicitly, because the cell
	 * views are reused for other folders.
	 */
	private void bindFolder(Folder folder, final View view, AsyncImageView image, TextView title, TextView count) {
		if (folder == null) {
			return;
		}
		int color;
		if (folder.isCreateFolder()) {
			// create
			image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			int col = ThemeUtils.getColor(view.getContext().getTheme(), AttrRes.itemBackgroundColor);
			view.setBackgroundColor(col);
			image.setBackgroundColor(col);


			image.loadImage("resource://" + DrawableRes.icCreateFolder);
			title.setText("创建新的心愿单");
			title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			count.setText("");
			view.setOnLongClickListener(null);
			view.setOnClickListener(new FolderCreateClickListener(this, folder));
		} else {
			view.setOnClickListener(new FolderClickListener(this, folder));
			if (!folder.is_default()) {
				view.setOnLongClickListener(new FolderLongClickListener(this, folder));
			} else {
				// Records the default folder on the adapter and gives it no long-press; if several
				// default folders are bound, the last one bound stays recorded.
				adapter.selectedFolder = folder;
				view.setOnLongClickListener(null);
			}
			title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
			// Reads the placeholder as a resource id from the theme, using the context stored by
			// initConvertView.
			color = ThemeUtils.getResourceId(context.getTheme(), AttrRes.imagePlaceholder);
			// The count is compared as a string, so only exactly "0" gets the centered
			// empty-folder icon; any other value loads the folder picture cropped to fill.
			if ("0".equals(folder.getCount())) {
				image.setScaleType(ImageView.ScaleType.CENTER);
				image.loadImage("resource://" + DrawableRes.icEmptyFolder, color);
			} else {
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.loadImage(folder.getPic(), color);
			}

			title.setText(folder.getTitle());
			count.setText(folder.getCount() + " 单品");
		}
	}

	private void initLeftView(View leftItem) {
		leftImage = (AsyncImageView) leftItem.findViewById(ViewIds.leftImage);
		leftTitle = (TextView) leftItem.findViewById(ViewIds.title);
		leftCount = (TextView) leftItem.findViewById(ViewIds.count);

		// Forces the image into an imageSize square; imageSize must already be set, or the image
		// becomes 0 by 0.
		ViewGroup.LayoutParams params = leftImage.getLayoutParams();
		if (params.height != imageSize || params.width != imageSize) {
			params.width = imageSize;
			params.height = imageSize;
		}
	}

	private void initRightView(View rightItem) {
		rightImage = (AsyncImageView) rightItem.findViewById(ViewIds.rightImage);
		rightTitle = (TextView) rightItem.findViewById(ViewIds.title);
		rightCount = (TextView) rightItem.findViewById(ViewIds.count);

		ViewGroup.LayoutParams params = rightImage.getLayoutParams();
		if (params.height != imageSize || params.width != imageSize) {
			params.width = imageSize;
			params.height = imageSize;
		}
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.folderRow;
	}

	@Override
	public void initConvertView(View convertView) {
		context = convertView.getContext();
		leftItem = (RelativeLayout) convertView.findViewById(ViewIds.leftItem);
		rightItem = (RelativeLayout) convertView.findViewById(ViewIds.rightItem);

		// Computed once per holder as half of the screen width minus 24dp: if screenWidth is 1080
		// and dp2px(24) gives 72, each image is (1080 - 72) / 2 = 504 pixels.
		if (imageSize == 0) {
			imageSize = (int) ((Codes.screenWidth - DensityUtils.dp2px(24.0F)) / (float) 2);
		}

		initLeftView(leftItem);
		initRightView(rightItem);
	}

	public void notifyFolderClick(Folder itemData, View view) {
		if (adapter.listener != null) {
			adapter.listener.onFolderClick(itemData, view);
		}
	}

	@Override
	public void bindData() {
		// Each row shows two folders, so row 3 binds items 6 and 7; a null right item leaves the
		// right cell invisible but still taking its space.
		Folder left = adapter.getItem(position * 2);
		Folder right = adapter.getItem(position * 2 + 1);

		if (right == null) {
			rightItem.setVisibility(View.INVISIBLE);
		} else {
			rightItem.setVisibility(View.VISIBLE);
		}

		bindFolder(left, leftItem, leftImage, leftTitle, leftCount);
		bindFolder(right, rightItem, rightImage, rightTitle, rightCount);
	}

	public void notifyFolderLongClick(Folder itemData, View view) {
		if (adapter.listener != null) {
			adapter.listener.onFolderLongClick(itemData, view);
		}
	}

	public void notifyCreateClick(Folder itemData, View view) {
		if (adapter.listener != null) {
			adapter.listener.onCreateFolderClick(itemData, view);
		}
	}
}
