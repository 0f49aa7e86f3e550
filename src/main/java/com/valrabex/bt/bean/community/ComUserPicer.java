/*
 * A community user plus the list of photos shown for them in picture search.
 */
package com.valrabex.bt.bean.community;

import com.rentalor.util.CollectionUtils;

import java.util.List;

/**
 * 搜图用户信息
 *
 */
public class ComUserPicer extends ComUser{
	
	private List<ComUserPicerPhoto> pics;

	public String getPhotoPostId (int position){
		ComUserPicerPhoto item = CollectionUtils.getOrNull (pics, position);
		// A null item from getOrNull becomes "" instead of being dereferenced.
		return item == null ? "" : item.getPost_id();
	}
	
	public List<ComUserPicerPhoto> getPics() {
		return pics;
	}

	public void setPics(List<ComUserPicerPhoto> pics) {
		this.pics = pics;
	}
}
