/*
 * Infers keyboard visibility on every global layout pass from how much shorter the content view is
 * than the root view, and switches the search screen between tags, category and history to match.
 */
package com.valrabex.bt.activity.search;

import android.view.ViewTreeObserver;

import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final SearchMainAct owner;
	
	KeyboardLayoutListener(SearchMainAct act)
	{
		owner = act;
	}
	
	@Override
	public void onGlobalLayout()
	{
		// Example: a 1920px root and a 1100px content view give 820px, which is above the 120dp
		// threshold (360px at density 3), so the keyboard counts as open.
		int diffHeight = owner.getContentView().getRootView().getHeight() - owner.getContentView().getHeight();
		// keyboard has opened
		if (diffHeight > DensityUtils.dp2px(120.0F))
		{
			owner.keyboardVisible = true;
			owner.pendingSearch = true;
			if(StringUtils.isEmpty(owner.searchBar.getInputText()))
			{
				owner.showTags();
			}
		} else
		// keyboard hidden
		{
			owner.keyboardVisible  = false;
			String keyword = StringUtils.trim(owner.searchBar.getInputText());
			owner.searchBar.getContainer().requestFocus();
			if(StringUtils.isBlank(keyword))
			{
				owner.showCategory();
			}else
			{
				// pendingSearch limits history to one entry per keyboard open and close, because
				// layout passes keep firing while the keyboard stays hidden.
				if(owner.pendingSearch)
				{
					owner.tagFra.applyHistory(keyword);
					owner.pendingSearch = false;
				}
			}
		}
	}
}
