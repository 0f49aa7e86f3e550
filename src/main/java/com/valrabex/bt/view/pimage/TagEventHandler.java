/*
 * Relays TagItem animation events to a TagView. It redraws on each frame and, once a show or hide
 * finishes while the view is marked dirty, clears the flag and reports the view's tags to its
 * listener as added or updated. After a dismissal it restores the item to the showing state.
 */
package com.valrabex.bt.view.pimage;

class TagEventHandler implements TagEventListener {
	final TagView view;

	TagEventHandler(TagView tagView) {
		this.view = tagView;
	}

	@Override
	public void onItemChanged(TagItem item){
		view.invalidate();
	}

	@Override
	public void onItemFinished(TagItem item,boolean showing) {
		if (view.stateDirty) {
			view.stateDirty = false;
			if(showing){
				if (view.listener != null) {
					view.listener.onItemsAdded(view.tags);
				}
			}else if (view.listener != null) {
				view.listener.onItemsUpdated(view.tags);
			}
		}
	}

	@Override
	public boolean onItemReset(TagItem item) {
		item.info.updateStyle();
		item.clearBounds();
		item.setState(TagItem.STATE_SHOWING);
		view.invalidate();
		return true;
	}

}
