/*
 * Shows a horizontally paged strip of topics inside a list row. The row height is fixed once from
 * the screen width, and each bind hands the row's topic list to a ProductInfoTopicAdapter owned by
 * this holder. Topic clicks go through a TopicItemCallback that holds this holder.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.view.pager.ViewPager;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.product.ProductInfoListAdapter;
import com.valrabex.bt.adapter.product.ProductInfoTopicAdapter;
import com.valrabex.bt.bean.product.Info.Topics;
import com.valrabex.bt.callback.Codes;

public final class TopicViewHolder extends ExViewHolderBase implements Codes {
	private LinearLayout container;

	private ViewPager pager;

	private ProductInfoTopicAdapter topicAdapter;

	ProductInfoListAdapter adapter;

	public TopicViewHolder(ProductInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public int getLayoutId() {
		return LayoutIds.productInfoTopics;
	}

	@Override public void initConvertView(View rootView) {
		container = (LinearLayout) rootView.findViewById(ViewIds.topicContainer);

		// page is 80% of the width, height is 8/15 of the page width
		int vHeight = (int) ((float) (screenWidth) * 0.8f * 0.53333336f);
		// On a 1080 px screen this gives 1080 × 0.8 × 0.5333, which is 460.8, truncated to 460 px.
		container.getLayoutParams().height = vHeight;

		pager = (ViewPager) rootView.findViewById(ViewIds.topicPager);
		pager.setPageMargin(DensityUtils.dp2px(4.0f));
		// One topic adapter is created per holder and reused across binds.
		topicAdapter = new ProductInfoTopicAdapter();
		pager.setAdapter(topicAdapter);
		topicAdapter.setOnItemViewClickListener(new TopicItemCallback(this));
	}

	@Override public void bindData() {
		Topics topics = (Topics) adapter.getProductType(position);
		// A null row or an empty topic list leaves the pager showing its previous data.
		if (topics != null && !CollectionUtils.isEmpty(topics.getInfoTopics())) {
			// With only one topic, scrolling is turned off so the single page cannot be swiped.
			if (topics.getInfoTopics().size() == 1) {
				pager.setScrollable(false);
			}
			topicAdapter.setData(topics.getInfoTopics());
			// Needed after setData so the pager rebuilds its pages from the new list.
			topicAdapter.notifyDataSetChanged();
		}
	}
}
