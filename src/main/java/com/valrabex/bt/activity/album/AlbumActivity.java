/*
 * Lets the user choose an image from the device's media store or take a new one with the camera,
 * and hands the chosen path to a subclass through onPhotoPicked. During content setup, the queried
 * images are grouped into an all-photos directory plus one directory per bucket, and each
 * directory starts with a camera entry. The directory list feeds a popup that the title toggles,
 * and choosing a directory fills the photo grid. The camera output path is fixed in initData,
 * either by the subclass or as a timestamped DCIM/Camera file, and the camera's result is reported
 * through onPhotoPicked.
 */
package com.valrabex.bt.activity.album;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.IntentHelper;
import com.rentalor.util.DebugLog;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.Dimens;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.ui.VisibilityCallback;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.adapter.photodir.PhotoDirAdapter;
import com.valrabex.bt.adapter.photodir.PhotoGridAdapter;
import com.valrabex.bt.bean.album.PhotoDir;
import com.valrabex.bt.bean.album.PhotoItem;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.theme.ThemeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册
 * 
 */
public abstract class AlbumActivity extends BtActivity implements VisibilityCallback, Codes {

	private PhotoDirPopup dirPopup;
	private TextView titleTextView;
	private PhotoDirAdapter dirAdapter;
	private PhotoGridAdapter photoAdapter;
	private ListView photoListView;

	private String cameraOutputPath;
	private final int cameraRequestCode = 1;

	/**
	 * Index 0 of the result is always the all-photos directory; bucket directories follow in the
	 * order they are first seen. Rows come newest first, so each directory holds its camera entry
	 * at index 0 and then photos newest first, and cover index 1 points at the newest photo. If
	 * the query fails, whatever was gathered so far is returned.
	 */
	private List<PhotoDir> loadSystemPhotos() {

		List<PhotoDir> photoDirs = new ArrayList<PhotoDir>();
		PhotoDir allPhotoDir = new PhotoDir();
		allPhotoDir.setName(getResources().getString(StringIds.allPhotos));
		allPhotoDir.addPhoto(PhotoItem.newPhotoCameraInstance());
		allPhotoDir.setCoverPhotoItemIndex(1);
		photoDirs.add(allPhotoDir);

		Cursor cursor = null;
		try {
			cursor = Media.query(getContentResolver(), Media.EXTERNAL_CONTENT_URI, getPhotoQueryColumns(), "",
					"datetaken DESC");
			// Maps each bucket id to its directory so later rows join the same directory, while
			// photoDirs keeps the display order.
			Map<String, PhotoDir> photoDirMap = new HashMap<String, PhotoDir>();
			while (cursor.moveToNext()) {
				// Columns are read by position, following getPhotoQueryColumns: 0 is the bucket
				// id, 1 the bucket name, 2 the image id and 3 the file path.
				String bid = cursor.getString(0);
				PhotoDir photoDir = photoDirMap.get(bid);
				if (photoDir == null) {
					photoDir = new PhotoDir();
					photoDir.setId(bid);
					photoDir.setName(cursor.getString(1));
					photoDir.addPhoto(PhotoItem.newPhotoCameraInstance());
					photoDir.setCoverPhotoItemIndex(1);
					photoDirMap.put(bid, photoDir);
					photoDirs.add(photoDir);
				}
				PhotoItem item = PhotoItem.newPhotoImageInstance();
				item.setId(cursor.getString(2));
				item.setPath(cursor.getString(3));
				// The same item object is shared by the all-photos directory and its own bucket.
				allPhotoDir.addPhoto(item);
				photoDir.addPhoto(item);
			}
		} catch (Exception e) {
			if (DebugLog.isEnabled()) {
				DebugLog.error(simpleTag(), "getSystemPhotoAlbum error");
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					;
				}
			}
		}
		return photoDirs;
	}

	private String[] getPhotoQueryColumns() {

		// The order must match the positional reads in loadSystemPhotos.
		return new String[] { "bucket_id", "bucket_display_name", Media._ID, Media.DATA, Media.DATE_TAKEN };
	}

	/**
	 * Creates the parent folder of cameraOutputPath, for example DCIM/Camera for the default path,
	 * so the camera has a folder to write into; failures are only logged.
	 */
	private void ensureCameraDir() {
		try {
			File file = new File(cameraOutputPath);
			File outDir = file.getParentFile();
			if (!outDir.exists()) {
				outDir.mkdirs();
			}
		} catch (Exception e) {
			if (DebugLog.isEnabled()) {
				DebugLog.warn(simpleTag(), e.toString());
			}
		}
	}

	public void onPhotoCaptured() {
	}

	/**
	 * The camera entry launches the camera with the output file, and any other item reports its
	 * path at once. onPhotoCaptured runs right after the launch call, before any camera result has
	 * come back.
	 */
	final void onPhotoClick(int position) {

		PhotoItem item = photoAdapter.getItem(position);
		if (item != null) {
			if (item.isPhotoCameraType()) {
				ensureCameraDir();
				IntentHelper.startCameraForResult(this, new File(cameraOutputPath), cameraRequestCode);
				onPhotoCaptured();
			} else {
				onPhotoPicked(item.getPath());
			}
		}
	}

	public abstract String getCameraPhotoPath();

	public abstract void onPhotoPicked(String photoPath);

	/**
	 * 切换文件菜单显示
	 */
	protected void toggleDirPopup() {
		if (dirPopup.isVisible()) {
			dirPopup.hideView();
		} else {
			dirPopup.showView();
		}
	}

	/**
	 * If the adapter returns null for dirIndex, nothing changes.
	 */
	private void showDir(int dirIndex) {

		PhotoDir dir = dirAdapter.getItem(dirIndex);
		if (dir != null) {
			titleTextView.setText(dir.getName());
			photoAdapter.setData(dir.getPhotos());
			photoAdapter.notifyDataSetChanged();
			photoListView.setSelectionFromTop(0, 0);
			dirPopup.hideView();
		}
	}

	/*********************************** 生命周期 ***********************************/

	@Override
	public void onViewChanged(View view, boolean visible) {

		// The title's selected state follows the popup's visibility; this activity was registered
		// as the popup's callback in createContentView.
		titleTextView.setSelected(visible);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(createContentView());
	}

	private View createContentView() {

		getExDecorView().setBackgroundColor(ThemeUtils.getColor(getTheme(), AttrRes.pageBackground));
		FrameLayout fl = new FrameLayout(this);
		// The list gets the id photoList so initContentView can find it; the popup is added
		// afterwards, so it draws on top of the list.
		fl.addView(ViewUtils.createListView(this, ViewIds.photoList), LayoutFactory.matchParentParams());
		dirPopup = new PhotoDirPopup(this);
		dirPopup.setCallback(this);
		fl.addView(dirPopup.getView(), LayoutFactory.matchParentParams());
		return fl;
	}

	@Override
	protected void initData() {

		// Set once per activity instance, so every camera launch writes to the same file. The
		// default uses the current time in milliseconds as the file name under DCIM/Camera with a
		// .jpg extension.
		cameraOutputPath = getCameraPhotoPath();
		if (StringUtils.isEmpty(cameraOutputPath)) {
			cameraOutputPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
					+ File.separator + "Camera" + File.separator + System.currentTimeMillis() + ".jpg";
		}
	}

	@Override
	protected void initTitleView() {
		FontManager.applyTypeface(addTitleLeftTextView("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));

		titleTextView = addTitleMiddleTextView("");
		FontManager.applyTypeface(titleTextView);
		titleTextView.setCompoundDrawablePadding(DensityUtils.dp2px(4f));
		titleTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleDirPopup();
			}
		});
	}

	@Override
	protected void initContentView() {

		dirAdapter = new PhotoDirAdapter();
		// loadSystemPhotos needs only the content resolver, so the directories are loaded before
		// the popup gets its adapter.
		dirAdapter.setData(loadSystemPhotos());
		dirAdapter.setOnItemViewClickListener(new OnItemViewClickListener() {
			@Override
			public void onItemViewClick(int position, View v) {
				showDir(position);
			}
		});
		dirPopup.setDirAdapter(dirAdapter);

		// The 3dp margin is used both for grid spacing and for the heights of the header and
		// footer spacers.
		int margin = DensityUtils.dp2px(3f);
		photoAdapter = new PhotoGridAdapter(Dimens.getScreenWidth(), margin,
				ThemeUtils.getResourceId(getTheme(), AttrRes.photoGridItem));
		photoAdapter.setOnItemViewClickListener(new OnItemViewClickListener() {

			@Override
			public void onItemViewClick(int position, View v) {
				onPhotoClick(position);
			}
		});

		photoListView = (ListView) findViewById(ViewIds.photoList);
		photoListView.addHeaderView(ViewUtils.createSpaceView(this, margin));
		photoListView.addFooterView(ViewUtils.createSpaceView(this, margin));
		photoListView.setAdapter(photoAdapter);

		// When there are directories, the title gets a dropdown arrow and the first directory, the
		// all-photos one, is shown.
		if (dirAdapter.getCount() > 0) {
			titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(DrawableRes.titleArrow), null);
			showDir(0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only the camera request is handled here; the photo is taken to be at cameraOutputPath,
		// the path passed to the camera.
		if (resultCode == RESULT_OK && requestCode == cameraRequestCode) {
			onPhotoPicked(cameraOutputPath);
		}
	}

	@Override
	public void onBackPressed() {

		// Back closes an open directory popup before it leaves the activity.
		if (dirPopup.isVisible()) {
			dirPopup.hideView();
		} else {
			super.onBackPressed();
		}
	}
}
