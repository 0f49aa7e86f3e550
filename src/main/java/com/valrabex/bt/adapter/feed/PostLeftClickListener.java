/*
 * Sends a click on a row's left cell to the adapter as item index position times two, so row 3
 * gives item 6.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

	class PostLeftClickListener implements View.OnClickListener {

		final PostRowHolder holder;

		PostLeftClickListener(PostRowHolder holder) {
			super();
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			holder.adapter.onItemViewClick(holder.position * 2, v);
		}
	}
