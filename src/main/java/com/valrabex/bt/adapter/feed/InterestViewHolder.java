/*
 * Holds the views for one interest category cell, shows its icon, names and check mark, and
 * toggles the category's local checked flag on tap. bind must run before a click, because onClick
 * reads the position that bind stores. After a tap, the adapter's click dispatch receives that
 * same position.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pesonal.InterestCategory;

	class InterestViewHolder implements View.OnClickListener {
		private int position;
		private View itemView;
		final InterestAdapter adapter;
		private AsyncImageView iconImage;
		private TextView nameText;
		private TextView enNameText;
		private View checkMark;

		protected InterestViewHolder(InterestAdapter adapter, View itemView) {
			this.adapter = adapter;
			this.itemView = itemView;
			this.itemView.setOnClickListener(this);

			FrameLayout layout = (FrameLayout) itemView.findViewById(ViewIds.iconFrame);
			ViewGroup.LayoutParams params = layout.getLayoutParams();
			// The frame and the icon are both square at half the adapter's item width, so 300
			// gives 150 by 150.
			params.width = adapter.itemWidth / 2;
			params.height = params.width;

			iconImage = (AsyncImageView) itemView.findViewById(ViewIds.icon);
			params = iconImage.getLayoutParams();
			params.width = adapter.itemWidth / 2;
			params.height = params.width;

			checkMark = itemView.findViewById(ViewIds.checkMark);
			nameText = (TextView) itemView.findViewById(ViewIds.name);
			enNameText = (TextView) itemView.findViewById(ViewIds.enName);
		}

		protected void bind(int position) {
			this.position = position;

			InterestCategory inst = adapter.getItem(this.position);
			// A null item hides the whole cell and clears its image.
			if(inst == null) {
				ViewUtils.hideView(itemView);
				iconImage.clearImage(true);
			}else {
				ViewUtils.showView(itemView);
				iconImage.loadImage(inst.getIcon());
				nameText.setText(inst.getName());
				enNameText.setText(inst.getEn_name());
				if (inst.isLocalChecked()) {
					ViewUtils.showView(checkMark);
				} else {
					ViewUtils.hideView(checkMark);
				}
			}
		}

		@Override
		public void onClick(View v) {
			InterestCategory inst = adapter.getItem(position);
			// Taps on a null item do nothing.
			if (inst != null) {
				// The mark is set from the old state before the flag is flipped, so the mark and
				// the flag end up matching.
				if (inst.isLocalChecked()) {
					ViewUtils.hideView(checkMark);
				} else {
					ViewUtils.showView(checkMark);
				}

				inst.setLocalChecked(!inst.isLocalChecked());
				//dispatch click
				adapter.onItemViewClick(position, v);
			}
		}

	}
