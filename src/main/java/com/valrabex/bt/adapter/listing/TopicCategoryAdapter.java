/*
 * Adapter that shows topic categories three to a row, with each row bound by a
 * TopicCategoryRowHolder built from this adapter.
 */
package com.valrabex.bt.adapter.listing;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.topic.TopicCategory;
import com.valrabex.bt.callback.Codes;

public class TopicCategoryAdapter extends ExAdapter<TopicCategory> implements Codes {

	int	columns	= screenWidth / 3;
	/**
	 * Value given to the constructor, kept for row holders to read.
	 */
	int	padding;

	public TopicCategoryAdapter(int padding) {
		super();
		this.padding = padding;
	}

	@Override
	protected ExViewHolder createViewHolder(int typeID) {
		return new TopicCategoryRowHolder(this);
	}

	@Override
	public int getCount() {

		// three categories per row
		int count = super.getCount();
		if (count > 0) {
			count += 3;
			// Rounds up: 7 categories give (7+3-1)/3 = 3 rows.
			return (count - 1) / 3;
		} else {
			return 0;
		}
	}

}
