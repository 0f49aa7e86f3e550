package com.valrabex.bt.view.pimage;

/**
 * Callbacks a TagItem fires on each animation frame, on finishing, and after being dismissed.
 */
public interface TagEventListener {
	void onItemChanged(TagItem item);

	void onItemFinished(TagItem item,boolean showing);
	
	boolean onItemReset(TagItem item);

}
