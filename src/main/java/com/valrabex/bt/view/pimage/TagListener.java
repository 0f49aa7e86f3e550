package com.valrabex.bt.view.pimage;

import java.util.List;

public interface TagListener {

	public void onItemsAdded(List<TagItem> tagList);
	
	public void onItemsRemoved(List<TagItem> tagList);
	
	public void onItemsUpdated(List<TagItem> tagList);
	
}
