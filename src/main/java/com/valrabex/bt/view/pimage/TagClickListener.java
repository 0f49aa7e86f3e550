package com.valrabex.bt.view.pimage;

import com.valrabex.bt.bean.pimage.TagInfo;

/**
 * Callbacks for choosing an existing tag or asking to add one at x, y.
 */
public interface TagClickListener {

	void onTagSelected(TagInfo info);
	
	void onAddTagClick(int x, int y);
}
