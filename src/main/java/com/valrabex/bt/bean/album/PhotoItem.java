/*
 * Describes a photo by id and path, created only through two factory methods because the
 * constructor is private. One factory marks a camera entry (type 0) and the other an image entry
 * (type 1), and isPhotoCameraType tells them apart.
 */
package com.valrabex.bt.bean.album;

import com.rentalor.util.StringUtils;

public class PhotoItem {
	
	private static final int TYPE_PHOTO_CAMERA = 0;
	private static final int TYPE_PHOTO_IMAGE = 1;
	
	private String id;
	private String path;
	private int type;
	
	private PhotoItem(int type) {
		super();
		this.id = "";
		this.path = "";
		this.type = TYPE_PHOTO_IMAGE;
		this.type = type;
	}
	
	public boolean isPhotoCameraType() {
		return type == TYPE_PHOTO_CAMERA;
	}
	
	public static PhotoItem newPhotoCameraInstance() {
		return new PhotoItem(TYPE_PHOTO_CAMERA);
	}
	
	public static PhotoItem newPhotoImageInstance() {
		return new PhotoItem(TYPE_PHOTO_IMAGE);
	}
	
	public String getId() {
		return id;
	}
	public String getPath() {
		return path;
	}
	public void setId(String value) {
		this.id = StringUtils.filterNull(value);
	}
	public void setPath(String value) {
		this.path = StringUtils.filterNull(value);
	}
	
}
