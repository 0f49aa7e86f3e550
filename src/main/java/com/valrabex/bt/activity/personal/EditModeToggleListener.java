/*
 * Toggles the liked-products fragment between browsing and edit mode. The shared inEditMode flag
 * chooses which way each click goes.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

class EditModeToggleListener implements View.OnClickListener {
	final ProductLikesFragment fragment;

	EditModeToggleListener(ProductLikesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Leaving edit mode: the adapter redraws without selection, pull-to-refresh comes back and
		// the checked products are cleared.
		if (this.fragment.inEditMode) {
			this.fragment.productAdapter.setEditMode(false);
			this.fragment.productAdapter.notifyDataSetChanged();
			this.fragment.inEditMode = false;
			this.fragment.getXListView().setPullRefreshEnable(true);
			this.fragment.clearCheckedProducts();

			// Load-more is turned back on only when more than six items are listed. With six or
			// fewer, it is left as it was.
			if (this.fragment.productAdapter.getCount() > 6) {
				this.fragment.getXListView().setLoadMoreEnabled(true);
			}
			// The button label goes back to "选择" (select).
			this.fragment.actionButton.setText("选择");

			if (this.fragment.selectedCountView != null) {
				this.fragment.selectedCountView.setText(this.fragment.folder.getTitle());
			}
			this.fragment.emptyView.setVisibility(View.VISIBLE);
			this.fragment.trackEvent("click_Cancel");
		} else {
			this.fragment.trackEvent("click_Edit");
			this.fragment.productAdapter.setEditMode(true);
			this.fragment.productAdapter.notifyDataSetChanged();
			// Pull-to-refresh stays off while editing, and the cancel branch turns it back on.
			this.fragment.getXListView().setPullRefreshEnable(false);
			this.fragment.inEditMode = true;
			this.fragment.updateSelectionCount();
		}
	}
}
