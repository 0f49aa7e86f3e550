/*
 * Groups photos into a named directory whose list starts empty and grows through addPhoto. The
 * cover is chosen by an index that is checked against the list size only when the cover is read.
 */
package com.valrabex.bt.bean.album;

import com.rentalor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoDir {
	private String id;
	private String name;
	private List<PhotoItem> photos;
	private int mCoverIndex;
	
	public PhotoDir() {
		super();
		this.id = "";
		this.name = "";
		this.photos = new ArrayList<PhotoItem>();
	}
	
	public void addPhoto(PhotoItem value) {
		this.photos.add(value);
	}
	
	public PhotoItem getCoverPhotoItem() {
		PhotoItem photoItem = null;
		// The index starts at 0, so the first photo serves as cover until another index is set.
		// With 3 photos, an index of 3 or -1 yields null, and so does any index on an empty
		// directory.
		if (mCoverIndex > -1 && mCoverIndex < photos.size()) {
			photoItem = photos.get(mCoverIndex);
		}
		return photoItem;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public int getPhotoCount() {
		return this.photos.size();
	}
	public List<PhotoItem> getPhotos() {
		return photos;
	}
	public void setCoverPhotoItemIndex(int coverIndex) {
		this.mCoverIndex = coverIndex;
	}
	public void setId(String value) {
		this.id = StringUtils.filterNull(value);
	}
	public void setName(String value) {
		this.name = StringUtils.filterNull(value);
	}
}
