/*
 * Feeds InterestCategory items to GridRowViewHolder, reports one entry per group of three items,
 * and tells whether any item is locally checked.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.pesonal.InterestCategory;
import com.valrabex.bt.callback.Codes;

import java.util.List;

public class InterestAdapter extends ExAdapter<InterestCategory> implements Codes {
	int itemWidth = Codes.screenWidth / 3;
	int padding;

	public InterestAdapter(int padding) {
		this.padding = padding;
	}

	@Override
	protected ExViewHolder createViewHolder(int viewType) {
		return new GridRowViewHolder(this);
	}

	/**
	 * Stops at the first locally checked item; an empty list gives false.
	 */
	public boolean hasCheckedItem() {
		boolean checked = false;
		List<InterestCategory> list = getData();
		if (!CollectionUtils.isEmpty(list)) {
			for (int i = 0; i < list.size(); i++) {
				InterestCategory item = list.get(i);
				if (item.isLocalChecked()) {
					checked = true;
					break;
				}
			}
		}

		return checked;
	}

	@Override
	public int getCount() {
		int c = super.getCount();
		// Ceiling division by three: 7 items give (7 + 2) / 3 = 3 entries, and 0 items give 0.
		if(c > 0) {
			//如果 size大于0，就要把count补齐，是最后一行列数不足时，size不会漏掉
			c = ((c + 3) - 1) / 3;
		} else {
			c = 0;
		}
		return c;
	}
}
