/*
 * Base for topic-list fragments that keeps list rows in step with read and like changes made
 * elsewhere. After the list view is set up it registers with the shared TopicStateNotifier, and it
 * unregisters in onDestroy. Each notification goes to the topic adapter.
 */
package com.valrabex.bt.activity.topic;

import android.os.Bundle;

import com.rentalor.adapter.ExAdapter;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.topic.TopicListAdapter;
import com.valrabex.bt.bean.topic.Topic;
import com.valrabex.bt.bean.topic.TopicInfo;
import com.valrabex.bt.listener.topic.TopicListener;
import com.valrabex.bt.listener.topic.TopicStateNotifier;

public abstract class TopicListBaseFra<T> extends BtHttpFrameXlvFragment<T> implements TopicListener {

	@SuppressWarnings("rawtypes")
	protected TopicListAdapter<? extends Topic> getTopicListAdapter() {
		// Calls super.getAdapter(), not getAdapter(), because the override below calls back into
		// this method and would otherwise recurse forever.
		return (TopicListAdapter) super.getAdapter();
	}

	public String getListLastUpdateTime() {
		return getTopicListAdapter().getLastUpdateTime();
	}

	@Override
	public void onTopicRead(TopicInfo topic) {
		// Ignores updates once the fragment is finishing or when no topic is passed.
		if (isFinishing() || topic == null) {
			return;
		}
		getTopicListAdapter().updateLocalRead(topic);
	}

	@Override
	public void onTopicLiked(TopicInfo topic) {
		if (isFinishing() || topic == null) {
			return;
		}
		getTopicListAdapter().updateLike(topic);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupListView();
		TopicStateNotifier.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		TopicStateNotifier.getInstance().unregister(this);
	}

	@Override
	protected ExAdapter getAdapter() {
		return getTopicListAdapter();
	}

}
