/*
 * Sends a click on a row's right cell to the adapter as item index position times two plus one, so
 * row 3 gives item 7.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

	class PostRightClickListener implements View.OnClickListener {

		final PostRowHolder holder;

		PostRightClickListener(PostRowHolder holder) {
			super();
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			holder.adapter.onItemViewClick(holder.position * 2 + 1, v);
		}
	}
