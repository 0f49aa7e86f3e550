/*
 * Callback for a list of TagItem being added, removed or updated, and after each drawing pass.
 */
package com.valrabex.bt.view.pimage;

import java.util.List;

public interface TagListener {

	public void onItemsAdded(List<TagItem> tagList);
	
	public void onItemsRemoved(List<TagItem> tagList);
	
	public void onItemsUpdated(List<TagItem> tagList);
	
	/** 每次绘制完标签后回调，tagList 为当前绘制的标签（位置已确定） */
	public void onTagsDrawn(List<TagItem> tagList);
	
}
