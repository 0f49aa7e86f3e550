/*
 * Base for topic-list fragments whose list uses TimedTopicListAdapter. initContentView creates
 * that adapter, makes this fragment its item-click listener and attaches it to the XListView. The
 * adapter getters cast the base class's adapter to this type. A tap on a row opens the topic
 * detail screen for that topic's id.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.adapter.topic.TimedTopicListAdapter;
import com.valrabex.bt.adapter.topic.TopicListAdapter;
import com.valrabex.bt.bean.topic.Topic;

public abstract class TopicListCoverBaseFra<T> extends TopicListBaseFra<T> implements OnItemViewClickListener {
	
	@SuppressWarnings("unchecked")
	protected TimedTopicListAdapter<? extends Topic> getTimedTopicListAdapter() {
		return (TimedTopicListAdapter<? extends Topic>) super.getTopicListAdapter();
	}
	
	@Override
	protected TopicListAdapter getTopicListAdapter() {
		return (TopicListAdapter) getTimedTopicListAdapter();
	}
	
	@Override	
	protected void initContentView() {
		TimedTopicListAdapter<? extends Topic> adapter = new TimedTopicListAdapter<Topic>();		
		adapter.setOnItemViewClickListener((OnItemViewClickListener) this);
		getXListView().setAdapter(adapter);
	}
	
	@Override
	protected ExAdapter getAdapter() {				
		return getTimedTopicListAdapter();
	}
	
	@Override
	public void onItemViewClick(int position, View v) {
		Topic topic = getTimedTopicListAdapter().getItem(position);
		// Taps on positions without a topic are ignored.
		if (topic == null) {
			return;
		}
		TopicInfoAct.startTopicInfo(getActivity(), topic.getId());
	}
	
}
