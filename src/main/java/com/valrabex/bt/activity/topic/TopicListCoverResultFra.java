/*
 * Reads a TopicListResult page: on load it marks which topics were read locally through the app
 * cache manager, and it uses the result's topic list as the list's rows.
 */
package com.valrabex.bt.activity.topic;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.bean.topic.TopicListResult;

import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class TopicListCoverResultFra extends TopicListCoverBaseFra implements OnItemViewClickListener {
	
	protected void cacheTopics(TopicListResult topicListResult) {
		BtApp.getCacheManager().fillLocalRead(topicListResult.getTopic());
	}

	@Override
	protected void onResultLoaded(Object data) {
		// Any other data type makes this cast throw ClassCastException.
		TopicListResult topicListResult = (TopicListResult) data;
		cacheTopics(topicListResult);
	}

	protected List<?> getTopics(TopicListResult result) {
		return result.getTopic();
	}

	@Override
	protected List getListData(Object data) {
		return getTopics((TopicListResult) data);
	}

}
